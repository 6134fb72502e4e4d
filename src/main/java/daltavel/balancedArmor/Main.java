/*
 * Sets up the mod. Static deferred registers hold its blocks, items, recipe serializer and two
 * attributes, and static fields define four armor materials and sixteen armor items built from
 * them. The constructor attaches every register and two listeners to the mod event bus, and
 * registers the instance on the game bus. Once registration is done, commonSetup adds free repair,
 * enchanting extras and attribute values to three vanilla materials through their
 * ExtendedArmorMaterial wrappers. registerAttributes then gives both attributes to every living
 * entity type the event lists.
 */
package daltavel.balancedArmor;

import com.mojang.logging.LogUtils;

import java.util.UUID;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(Main.MODID)
public class Main
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "balancedarmor";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    // Create a Deferred Register to hold Blocks which will all be registered under the "balancedarmor" namespace
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    // Create a Deferred Register to hold Items which will all be registered under the "balancedarmor" namespace
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    
    /**
     * FREE_REPAIR.get() resolves only after this register has been attached to the mod bus in the
     * constructor.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);
    
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MODID);
    
    /**
     * FreeRepairRecipe.m_7707_ returns this entry, so recipes declared with the free_repair type
     * are read through FreeRepairRecipe.Serializer.
     */
    public static final RegistryObject<RecipeSerializer<?>> FREE_REPAIR = RECIPES.register("free_repair", () -> new FreeRepairRecipe.Serializer());
    
    /**
     * Sets no free repair here, so FreeRepairRecipe never sees this material; commonSetup later
     * adds an insulation attribute to it.
     */
    public static final ExtendedArmorMaterial.ExtendedBaseArmorMaterial NETHER_HIDE = new ExtendedArmorMaterial.ExtendedBaseArmorMaterial("nethercoat", 20, new int[]{3, 6, 7, 3}, 17, SoundEvents.f_11678_, () -> Ingredient.m_43929_(Items.f_42418_));
    
    /**
     * Setters chain because each returns the material. With amount 8, each repair item in
     * FreeRepairRecipe takes max / 8 of the damage, so a piece with max 400 loses 50 per item.
     */
    public static final ExtendedArmorMaterial.ExtendedBaseArmorMaterial NETHER_CHAIN = new ExtendedArmorMaterial.ExtendedBaseArmorMaterial("netherchain", 32, new int[]{3, 6, 8, 3}, 15, SoundEvents.f_11672_, () -> Ingredient.m_43929_(Items.f_42587_)).setFreeRepair(true).setFreeRepairAmount(8).setToughness(1.0F);
    public static final ExtendedArmorMaterial.ExtendedBaseArmorMaterial NETHER_PLATE = new ExtendedArmorMaterial.ExtendedBaseArmorMaterial("netherplate", 90, new int[]{3, 6, 8, 3}, 12, SoundEvents.f_11677_, () -> Ingredient.m_43929_(Items.f_42418_)).setToughness(1.5f);
    /**
     * Gets one extra anvil level and five extra bookshelves, compared with the one and one that
     * commonSetup gives vanilla gold.
     */
    public static final ExtendedArmorMaterial.ExtendedBaseArmorMaterial NETHER_GILDED = new ExtendedArmorMaterial.ExtendedBaseArmorMaterial("nethergilded", 22, new int[]{3, 6, 8, 3}, 20, SoundEvents.f_11676_, () -> Ingredient.m_43929_(Items.f_42418_)).setExtraAnvilLevels(1).setExtraBookshelves(5).setGold(true);

    /**
     * The suppliers run only when the item register fires, so the materials above are ready by
     * then. The nethercoat pieces use NetherLeatherArmor, which makes them dyeable.
     */
    public static final RegistryObject<Item> NETHER_CAP = Main.ITEMS.register("nethercoat_helmet", 
    		() -> new NetherLeatherArmor(NETHER_HIDE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    
	public static final RegistryObject<Item> NETHER_COAT = Main.ITEMS.register("nethercoat_chestplate", 
	    		() -> new NetherLeatherArmor(NETHER_HIDE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHER_PANTS = Main.ITEMS.register("nethercoat_leggings", 
	    		() -> new NetherLeatherArmor(NETHER_HIDE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHER_BOOTS = Main.ITEMS.register("nethercoat_boots", 
	    		() -> new NetherLeatherArmor(NETHER_HIDE, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));

	/**
	 * Netherchain and netherplate pieces are plain ArmorItem instances; only their materials
	 * differ.
	 */
	public static final RegistryObject<Item> NETHERCHAIN_HELMET = Main.ITEMS.register("netherchain_helmet", 
	    		() -> new ArmorItem(NETHER_CHAIN, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHERCHAIN_CHESTPLATE = Main.ITEMS.register("netherchain_chestplate", 
	    		() -> new ArmorItem(NETHER_CHAIN, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHERCHAIN_LEGGINGS = Main.ITEMS.register("netherchain_leggings", 
	    		() -> new ArmorItem(NETHER_CHAIN, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	
	public static final RegistryObject<Item> NETHERCHAIN_BOOTS = Main.ITEMS.register("netherchain_boots", 
	    		() -> new ArmorItem(NETHER_CHAIN, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));

	public static final RegistryObject<Item> NETHERPLATE_HELMET = Main.ITEMS.register("netherplate_helmet", 
	    		() -> new ArmorItem(NETHER_PLATE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHERPLATE_CHESTPLATE = Main.ITEMS.register("netherplate_chestplate", 
	    		() -> new ArmorItem(NETHER_PLATE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHERPLATE_LEGGINGS = Main.ITEMS.register("netherplate_leggings", 
	    		() -> new ArmorItem(NETHER_PLATE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	
	public static final RegistryObject<Item> NETHERPLATE_BOOTS = Main.ITEMS.register("netherplate_boots", 
	    		() -> new ArmorItem(NETHER_PLATE, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	
	/**
	 * Gilded pieces use ExtendedArmor rather than ArmorItem.
	 */
	public static final RegistryObject<Item> NETHERGILDED_HELMET = Main.ITEMS.register("nethergilded_helmet", 
    		() -> new ExtendedArmor(NETHER_GILDED, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    
	public static final RegistryObject<Item> NETHERGILDED_CHESTPLATE = Main.ITEMS.register("nethergilded_chestplate", 
	    		() -> new ExtendedArmor(NETHER_GILDED, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHERGILDED_LEGGINGS = Main.ITEMS.register("nethergilded_leggings", 
	    		() -> new ExtendedArmor(NETHER_GILDED, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	    
	public static final RegistryObject<Item> NETHERGILDED_BOOTS = Main.ITEMS.register("nethergilded_boots", 
	    		() -> new ExtendedArmor(NETHER_GILDED, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
	
	/**
	 * The registry name and the translation key are the same string. The range is 0 to 25 with a
	 * default of 0, and RangedAttribute clamps any total that falls outside it.
	 */
	public static final RegistryObject<Attribute> INSULATION = Main.ATTRIBUTES.register("attribute.balancedarmor.name.armor.temperature_blocking", 
			() -> new RangedAttribute("attribute.balancedarmor.name.armor.temperature_blocking", 0.0D, 0.0D, 25.0D));
	
	public static final RegistryObject<Attribute> HEAT_SHIELD = Main.ATTRIBUTES.register("attribute.balancedarmor.name.armor.temperature_shield", 
			() -> new RangedAttribute("attribute.balancedarmor.name.armor.temperature_shield", 0.0D, 0.0D, 25.0D));
		
	/**
	 * Holds four fixed UUIDs, one for each entry of the four-slot arrays used by the materials and
	 * attributes.
	 */
	public static final UUID[] UUID_FOR_ARMOR = new UUID[] {UUID.fromString("60a1a824-722c-421c-b6b2-1cf49265ac89"), 
				UUID.fromString("c74041e3-ef87-47e3-8c0f-8c302f8065da"), UUID.fromString("ef605fad-ffc1-4f96-a374-10d54ac72971"), UUID.fromString("c7f76dd4-b298-487b-a696-b44602a15506")};


    public Main()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);
        
        // EntityAttributeModificationEvent is posted on the mod bus, so registerAttributes must be
        // added here and not on the game bus.
        modEventBus.addListener(this::registerAttributes);

        // Client-only event handler, registered on the mod event bus when present
        Object eventHandler = DistExecutor.safeCallWhenOn(Dist.CLIENT, () -> ClientEvents::getEventHandler);
        // safeCallWhenOn yields null off the client, so a dedicated server registers nothing here
        // and ClientEvents::getEventHandler is not called.
        if (eventHandler != null) {
            modEventBus.register(eventHandler);
        }

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        
        // Without this, FREE_REPAIR stays unfilled and FreeRepairRecipe.m_7707_ cannot resolve.
        RECIPES.register(modEventBus);
        
        // INSULATION and HEAT_SHIELD read by commonSetup and registerAttributes depend on this
        // register being attached.
        ATTRIBUTES.register(modEventBus);
        
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

    }

    /**
     * Runs after registration, which is why INSULATION.get() and HEAT_SHIELD.get() can be called
     * here and not in a static field.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        ExtendedArmorMaterial.EditableExtendedArmorMaterial CHAIN = ExtendedArmorMaterial.getExtendedArmor(ArmorMaterials.CHAIN);
        // Vanilla chain repairs a quarter of its maximum per item, using Items.f_42749_: a piece
        // with max 240 loses 60 per item.
        CHAIN.setFreeRepair(true).setFreeRepairAmount(4).setRepairItem(Items.f_42749_);
        ExtendedArmorMaterial.EditableExtendedArmorMaterial GOLD = ExtendedArmorMaterial.getExtendedArmor(ArmorMaterials.GOLD);
        GOLD.setExtraAnvilLevels(1).setExtraBookshelves(1);
        ExtendedArmorMaterial.EditableExtendedArmorMaterial LEATHER = ExtendedArmorMaterial.getExtendedArmor(ArmorMaterials.LEATHER);
        // Leather gets both attributes, each with one value per slot of the four-entry arrays.
        LEATHER.addAttribute(INSULATION.get(), new double[]{2.0, 2.0, 3.0, 2.0});
        LEATHER.addAttribute(HEAT_SHIELD.get(), new double[]{3.0, 4.0, 5.0, 3.0});
        // NETHER_HIDE gets higher insulation than leather but no heat shield.
        NETHER_HIDE.addAttribute(INSULATION.get(), new double[]{5.0, 7.0, 8.0, 5.0});
    }

    /**
     * Adds both attributes to every entity type the event lists, so each of those types carries
     * them.
     */
    public void registerAttributes(EntityAttributeModificationEvent e) {
    	for(EntityType<? extends LivingEntity> t : e.getTypes()) {
    		e.add(t, INSULATION.get());
    		e.add(t, HEAT_SHIELD.get());
    	}
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
    }
    
}
