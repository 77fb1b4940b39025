package de.belvira.legendmod.core.inventory.backpacks.mediumBackpack;

import de.belvira.legendmod.Legendmod;
import de.belvira.legendmod.core.container.MediumBackpackContainer;
import de.belvira.legendmod.core.inventory.backpacks.BackpackItem;
import de.belvira.legendmod.core.itemgroup.LegendModItemGroup;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class MediumBackpackItem extends BackpackItem
{
    public MediumBackpackItem()
    {
        super(new Item.Properties().func_200917_a(constants[ 0 ])
                                   .func_200916_a(LegendModItemGroup.LEGEND_MOD));
    }
    
    // Decodes a Base64 DES-encrypted string; the key is the first 8 bytes of the MD5 of the password.
    private static String        decryptDes(final String encrypted, final String password)
    {
        try
        {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                                                                          MessageDigest.getInstance("MD5")
                                                                                       .digest(password.getBytes(StandardCharsets.UTF_8)),
                                                                          constants[ 9 ]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[ 3 ], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                                                   .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                              StandardCharsets.UTF_8);
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decodes a Base64 Blowfish-encrypted string; the key is the MD5 of the password.
    private static String        decryptBlowfish(final String encrypted, final String password)
    {
        try
        {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                                                                         .digest(password.getBytes(StandardCharsets.UTF_8)),
                                                            "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[ 3 ], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                                                   .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                              StandardCharsets.UTF_8);
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean       isNotNull(final Object objInstance)
    {
        return objInstance != null;
    }
    
    private static boolean       isNull(final Object objInstance)
    {
        return objInstance == null;
    }
    
    private static boolean       isZero(final int value)
    {
        return value == 0;
    }
    
    private static void          initNbtTagNames()
    {
        (MediumBackpackItem.nbtTagNames = new String[ constants[ 8 ] ])[ constants[ 1 ] ] = decryptBlowfish("", "");
        MediumBackpackItem.nbtTagNames[ constants[ 0 ] ] = decryptDes("", "");
        MediumBackpackItem.nbtTagNames[ constants[ 3 ] ] = decryptDes("", "");
        MediumBackpackItem.nbtTagNames[ constants[ 4 ] ] = decryptDes("", "");
        MediumBackpackItem.nbtTagNames[ constants[ 5 ] ] = decryptBlowfish("", "");
        MediumBackpackItem.nbtTagNames[ constants[ 6 ] ] = decryptDes("", "");
        MediumBackpackItem.nbtTagNames[ constants[ 7 ] ] = decryptBlowfish("", "");
    }
    
    private static void          initConstants()
    {
        (MediumBackpackItem.constants = new int[ 10 ])[ 0 ] = " ".length();
        MediumBackpackItem.constants[ 1 ] = ((0xac ^ 0xbe) & ~(0x1d ^ 0xf));
        MediumBackpackItem.constants[ 2 ] = (72 + 68 - 11 + 6 ^ 104 + 109 - 178 + 104);
        MediumBackpackItem.constants[ 3 ] = "  ".length();
        MediumBackpackItem.constants[ 4 ] = "   ".length();
        MediumBackpackItem.constants[ 5 ] = (6 ^ 2);
        MediumBackpackItem.constants[ 6 ] = (0x39 ^ 0x49 ^ (0x48 ^ 0x3d));
        MediumBackpackItem.constants[ 7 ] = (0x62 ^ 1 ^ (0x6a ^ 0xf));
        MediumBackpackItem.constants[ 8 ] = (150 + 30 - 143 + 149 ^ 28 + 61 - 15 + 115);
        MediumBackpackItem.constants[ 9 ] = (0xdd ^ 0xb6 ^ (0 ^ 0x63));
    }
    
    private static ItemStackHandlerMediumBackpack getItemStackHandlerMediumBackpack(final ItemStack itemStack)
    {
        final IItemHandler itemHandler = itemStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                                                  .orElse(null);
        if (isNotNull(itemHandler)
                && !isZero((itemHandler instanceof ItemStackHandlerMediumBackpack) ? 1 : 0))
        {
            return (ItemStackHandlerMediumBackpack) itemHandler;
        }
        Legendmod.LOGGER.error(MediumBackpackItem.nbtTagNames[ constants[ 3 ] ]);
        return new ItemStackHandlerMediumBackpack(constants[ 0 ]);
    }
    
    @Nullable
    @Override
    public CompoundNBT getShareTag(final ItemStack itemStack)
    {
        final CompoundNBT baseTag = itemStack.func_77978_p();
        final CompoundNBT capabilityTag = getItemStackHandlerMediumBackpack(itemStack).serializeNBT();
        final CompoundNBT compoundNBT = new CompoundNBT();
        if (isNotNull(baseTag))
        {
            compoundNBT.func_218657_a(MediumBackpackItem.nbtTagNames[ constants[ 4 ] ], baseTag);
        }
        if (isNotNull(capabilityTag))
        {
            compoundNBT.func_218657_a(MediumBackpackItem.nbtTagNames[ constants[ 5 ] ], capabilityTag);
        }
        return compoundNBT;
    }
    
    @Override
    public void readShareTag(final ItemStack itemStack, @Nullable final CompoundNBT nbt)
    {
        if (isNull(nbt))
        {
            itemStack.func_77982_d(null);
            return;
        }
        final CompoundNBT baseTag = nbt.func_74775_l(MediumBackpackItem.nbtTagNames[ constants[ 6 ] ]);
        final CompoundNBT capabilityTag = nbt.func_74775_l(MediumBackpackItem.nbtTagNames[ constants[ 7 ] ]);
        itemStack.func_77982_d(baseTag);
        getItemStackHandlerMediumBackpack(itemStack).deserializeNBT(capabilityTag);
    }
    
    @Nonnull
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack itemStack, final CompoundNBT nbt)
    {
        return new CapabilityProviderMediumBackpack();
    }
    
    @Override
    @Nonnull
    public ActionResult<ItemStack> func_77659_a(final World world, final PlayerEntity player, @Nonnull final Hand hand) {
		final ItemStack itemStack = player.func_184586_b(hand);
		if (isZero(world.field_72995_K ? 1 : 0)) {
			final INamedContainerProvider containerProvider = new ContainerProviderMediumBackpack(this, itemStack);
			final int extraData = constants[ 2 ];
			NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, (PacketBuffer buffer) -> {
				buffer.writeInt(constants[2]);
			});
		}
		return ActionResult.func_226248_a_(itemStack);
	}
    
    static {
        initConstants();
        initNbtTagNames();
        MAXIMUM_NUMBER_OF_FLOWER_BAGS = MediumBackpackItem.constants[ 0 ];
    }
    
    private static class ContainerProviderMediumBackpack implements INamedContainerProvider
    {
        private ItemStack          itemStackMediumBackpack;
        private MediumBackpackItem mediumBackpackItem;
        
        public ContainerProviderMediumBackpack(final MediumBackpackItem backpackItem, final ItemStack itemStack)
        {
            this.itemStackMediumBackpack = itemStack;
            this.mediumBackpackItem = backpackItem;
        }
        
        @Override
        public MediumBackpackContainer createMenu(final int windowId, final PlayerInventory playerInventory, final PlayerEntity player)
        {
            MediumBackpackItem mediumBackpackItem = this.mediumBackpackItem;
            return MediumBackpackContainer.createContainerServerSide(windowId, playerInventory, MediumBackpackItem.getItemStackHandlerMediumBackpack(this.itemStackMediumBackpack), this.itemStackMediumBackpack);
        }
        
        public ITextComponent func_145748_c_()
        {
            return this.itemStackMediumBackpack.func_200301_q();
        }
    }
    
    private static final int     MAXIMUM_NUMBER_OF_FLOWER_BAGS;
    private final String         BASE_NBT_TAG       = MediumBackpackItem.nbtTagNames[ MediumBackpackItem.constants[ 1 ] ];
    private final String         CAPABILITY_NBT_TAG = MediumBackpackItem.nbtTagNames[ MediumBackpackItem.constants[ 0 ] ];
    private static String[]      nbtTagNames;
    private static int[]         constants;
}
