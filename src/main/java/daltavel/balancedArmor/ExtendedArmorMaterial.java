/*
 * Attaches extra behavior to armor materials: free repair, extra anvil levels, extra enchanting
 * shelves, a gold flag and per-slot attribute bonuses. A static map links each base ArmorMaterial
 * to one extended record, created on first lookup, so every item sharing a material sees the same
 * settings. ArmorMaterials entries get an editable record that can also swap their repair
 * ingredient, while ExtendedBaseArmorMaterial is its own base and registers itself when built.
 * Setters return the receiver, and subclasses override them so that chained calls stay typed to
 * the subclass.
 */
package daltavel.balancedArmor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class ExtendedArmorMaterial {
	// Returns null when the item is not armor
	public static ExtendedArmorMaterial getItemArmor(Item item) {
		if (!(item instanceof ArmorItem))
			return null;
		ArmorItem armor = (ArmorItem) item;
		ArmorMaterial material = armor.m_40401_();
		return ExtendedArmorMaterial.getExtendedArmor(material);
	}

	/**
	 * Creates and caches a record on first use, so later settings persist for every item with that
	 * material; instances of ArmorMaterials get the editable subclass.
	 */
	public static ExtendedArmorMaterial getExtendedArmor(ArmorMaterial base) {
		if (eMaterials.containsKey(base)) return eMaterials.get(base);
		ExtendedArmorMaterial value;
		if (base instanceof ArmorMaterials) {
			value = new EditableExtendedArmorMaterial(base);
		} else {
			value = new ExtendedArmorMaterial(base);
		}
		eMaterials.put(base, value);
		return value;
	}

	/**
	 * The cast holds because a key of type ArmorMaterials is only ever stored by the method above,
	 * which builds an editable record for it.
	 */
	public static EditableExtendedArmorMaterial getExtendedArmor(ArmorMaterials base) {
		return (EditableExtendedArmorMaterial) getExtendedArmor((ArmorMaterial) base);
	}

	/**
	 * Holds one record per base material, shared by all lookups and also filled by the
	 * ExtendedBaseArmorMaterial constructor.
	 */
	private final static HashMap<ArmorMaterial, ExtendedArmorMaterial> eMaterials = new HashMap<>();
	private final ArmorMaterial base;
	protected boolean freeRepair = false;
	/**
	 * Divisor for free repairs: each repair material restores the maximum divided by this value, a
	 * quarter by default.
	 */
	protected int freeRepairAmount = 4;
	protected int extraAnvilLevels = 0;
	protected int extraBookshelves = 0;
	protected boolean isGold = false;
	/**
	 * Each attribute maps to four values indexed by armor slot index, and the event handler reads
	 * the entry for the worn slot.
	 */
	protected HashMap<Attribute, ArrayList<Double>> extraAttributes = new HashMap<>();

	public ExtendedArmorMaterial(ArmorMaterial base) {
		this.base = base;
	}

	private ExtendedArmorMaterial() {
		this.base = null;
	}

	public ArmorMaterial getBase() {
		return base;
	}

	public HashMap<Attribute, ArrayList<Double>> getExtraAttributes() {
		return extraAttributes;
	}

	public int getExtraAnvilLevels() {
		return extraAnvilLevels;
	}

	public boolean isFreeRepair() {
		return freeRepair;
	}

	public int getFreeRepairAmount() {
		return freeRepairAmount;
	}

	public int getExtraBookshelves() {
		return extraBookshelves;
	}

	public boolean hasExtraAttributes() {
		return !this.extraAttributes.isEmpty();
	}

	public boolean isGold() {
		return isGold;
	}

	public ExtendedArmorMaterial setFreeRepair(boolean freeRepair) {
		this.freeRepair = freeRepair;
		return this;
	}

	public ExtendedArmorMaterial setExtraAnvilLevels(int extraAnvilLevels) {
		this.extraAnvilLevels = extraAnvilLevels;
		return this;
	}

	public ExtendedArmorMaterial setFreeRepairAmount(int freeRepairAmount) {
		this.freeRepairAmount = freeRepairAmount;
		return this;
	}

	public ExtendedArmorMaterial setExtraBookshelves(int extraBookshelves) {
		this.extraBookshelves = extraBookshelves;
		return this;
	}

	/**
	 * Copies exactly the first four values, so the array needs at least four entries; a later call
	 * for the same attribute replaces the earlier one.
	 */
	public ExtendedArmorMaterial addAttribute(Attribute a, double[] values) {
		ArrayList<Double> arr = new ArrayList<>();
		for (int i = 0; i < 4; i++) arr.add(values[i]);
		this.extraAttributes.put(a, arr);
		return this;
	}

	public ExtendedArmorMaterial setGold(boolean isGold) {
		this.isGold = isGold;
		return this;
	}

	/**
	 * A custom material that is also its own extended record: it answers the ArmorMaterial methods
	 * from its fields, and getBase returns itself. Toughness and knockback resistance stay 0
	 * unless set.
	 */
	public static class ExtendedBaseArmorMaterial extends ExtendedArmorMaterial implements ArmorMaterial {
		/**
		 * Per-slot base durability, multiplied by durabilityMultiplier; with a multiplier of 15,
		 * slot index 0 gives 13 times 15 = 195.
		 */
		private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
		private String name;
		private int durabilityMultiplier;
		private int[] slotProtections;
		private int enchantmentValue;
		private SoundEvent sound;
		private float toughness;
		private float knockbackResistance;
		private LazyLoadedValue<Ingredient> repairIngredient;

		public ExtendedBaseArmorMaterial(String name, int durabilityMult, int[] slotProtections,
			int enchantmentPower, SoundEvent event, Supplier<Ingredient> repair) {
			this.name = name;
			this.durabilityMultiplier = durabilityMult;
			this.slotProtections = slotProtections;
			this.enchantmentValue = enchantmentPower;
			this.sound = event;
			this.repairIngredient = new LazyLoadedValue<>(repair);
			// Registering under itself lets getItemArmor find this record directly instead of
			// wrapping it in a new one.
			ExtendedArmorMaterial.eMaterials.put(this, this);
		}

		@Override
		public ArmorMaterial getBase() {
			return this;
		}

		@Override
		public int m_7366_(EquipmentSlot slot) {
			return HEALTH_PER_SLOT[slot.m_20749_()] * this.durabilityMultiplier;
		}

		@Override
		public int m_7365_(EquipmentSlot slot) {
			return this.slotProtections[slot.m_20749_()];
		}

		@Override
		public int m_6646_() {
			return this.enchantmentValue;
		}

		@Override
		public SoundEvent m_7344_() {
			return this.sound;
		}

		@Override
		public Ingredient m_6230_() {
			return this.repairIngredient.m_13971_();
		}

		@Override
		public String m_6082_() {
			return this.name;
		}

		@Override
		public float m_6651_() {
			return this.toughness;
		}

		@Override
		public float m_6649_() {
			return this.knockbackResistance;
		}

		public ExtendedBaseArmorMaterial setName(String name) {
			this.name = name;
			return this;
		}

		public ExtendedBaseArmorMaterial setDurabilityMultiplier(int durabilityMultiplier) {
			this.durabilityMultiplier = durabilityMultiplier;
			return this;
		}

		public ExtendedBaseArmorMaterial setSlotProtections(int[] slotProtections) {
			this.slotProtections = slotProtections;
			return this;
		}

		public ExtendedBaseArmorMaterial setEnchantmentValue(int enchantmentValue) {
			this.enchantmentValue = enchantmentValue;
			return this;
		}

		public ExtendedBaseArmorMaterial setSound(SoundEvent sound) {
			this.sound = sound;
			return this;
		}

		public ExtendedBaseArmorMaterial setToughness(float toughness) {
			this.toughness = toughness;
			return this;
		}

		public ExtendedBaseArmorMaterial setKnockbackResistance(float knockbackResistance) {
			this.knockbackResistance = knockbackResistance;
			return this;
		}

		public ExtendedBaseArmorMaterial setFreeRepair(boolean freeRepair) {
			super.setFreeRepair(freeRepair);
			return this;
		}

		public ExtendedBaseArmorMaterial setFreeRepairAmount(int freeRepairAmount) {
			super.setFreeRepairAmount(freeRepairAmount);
			return this;
		}

		public ExtendedBaseArmorMaterial setExtraAnvilLevels(int extraAnvilLevels) {
			super.setExtraAnvilLevels(extraAnvilLevels);
			return this;
		}

		public ExtendedBaseArmorMaterial setExtraBookshelves(int extraBookshelves) {
			super.setExtraBookshelves(extraBookshelves);
			return this;
		}

		public ExtendedBaseArmorMaterial addAttribute(Attribute a, double[] values) {
			super.addAttribute(a, values);
			return this;
		}

		public ExtendedBaseArmorMaterial setRepairIngredient(Item i) {
			// The ingredient is built lazily from the single item when m_6230_ is first called.
			this.repairIngredient = new LazyLoadedValue<>(
				() -> Ingredient.m_43929_(new ItemLike[]{i}));
			return this;
		}

		public ExtendedBaseArmorMaterial setGold(boolean isGold) {
			super.setGold(isGold);
			return this;
		}
	}

	/**
	 * Wraps an ArmorMaterials constant; the constructor's cast needs the base to be such a
	 * constant, which getExtendedArmor ensures.
	 */
	public static class EditableExtendedArmorMaterial extends ExtendedArmorMaterial {
		protected final ArmorMaterials editableBase;

		public EditableExtendedArmorMaterial(ArmorMaterial base) {
			super(base);
			editableBase = (ArmorMaterials) this.getBase();
		}

		@Override
		public EditableExtendedArmorMaterial setFreeRepair(boolean freeRepair) {
			super.setFreeRepair(freeRepair);
			return this;
		}

		@Override
		public EditableExtendedArmorMaterial setFreeRepairAmount(int freeRepairAmount) {
			super.setFreeRepairAmount(freeRepairAmount);
			return this;
		}

		@Override
		public EditableExtendedArmorMaterial setExtraAnvilLevels(int extraAnvilLevels) {
			super.setExtraAnvilLevels(extraAnvilLevels);
			return this;
		}

		@Override
		public EditableExtendedArmorMaterial setExtraBookshelves(int extraBookshelves) {
			super.setExtraBookshelves(extraBookshelves);
			return this;
		}

		@Override
		public EditableExtendedArmorMaterial addAttribute(Attribute a, double[] values) {
			super.addAttribute(a, values);
			return this;
		}

		// Replaces the vanilla material's repair ingredient through reflection
		public EditableExtendedArmorMaterial setRepairItem(Item i) {
			LazyLoadedValue<Ingredient> val = new LazyLoadedValue<>(
				() -> Ingredient.m_43929_(new ItemLike[]{i}));
			// The field belongs to the shared constant, so every item of that material sees the
			// new ingredient, which is built on first use.
			ObfuscationReflectionHelper
				.setPrivateValue(ArmorMaterials.class, this.editableBase, val, "f_40468_");
			return this;
		}

		@Override
		public EditableExtendedArmorMaterial setGold(boolean isGold) {
			super.setGold(isGold);
			return this;
		}
	}
}
