/*
 * Holds fixed lookup tables that translate between display names and numeric codes for item entity
 * types, item types, attributes, description grades, option types, player classes and monster
 * skills. Each get...Map method builds a new TreeBidiMap on every call, so one table can be read
 * by name or by number, and no two callers ever share a table; each matching ...Inv method builds
 * that forward table and returns its inverse for number-to-name lookups. A BidiMap keeps each
 * number under one name only, so where two names share a number the name put later wins. Two
 * further LinkedHashMap tables, for option and attribute types, are filled once when the class
 * loads and kept in static fields; they allow several names per number and keep insertion order,
 * which getKeyFromValue depends on when it scans a map for the first name holding a number. No
 * call order is needed: every member is static and reads either its own freshly built table or the
 * two load-time fields.
 */
package com.company;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.TreeBidiMap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has only static members, so nothing here is per-instance: callers use the static methods and the
 * two static fields that are filled when the class is first loaded.
 */
public class TypesMap {
    /**
     * A new table is built on each call, so a caller may add or remove entries without changing
     * what the next caller gets. Every code shares the upper half 0x000b and counts up in the
     * lower half from 0x0000 to 0x0037, giving 56 consecutive codes; for example "Axe" maps to
     * 0x000b0009, which is 11 * 65536 + 9 = 720905.
     */
    public static BidiMap<String, Integer> getItemEntityMap() {  //Set what the type of the items should be displayed as
        // A TreeBidiMap keeps keys in String order and values in Integer order and rejects null
        // keys or values, so every entry must be a non-null name and number; it also holds each
        // number once, which makes the relation one-to-one in both directions.
        BidiMap<String, Integer> ItemEntityMap = new TreeBidiMap<>();
        // The run starts here with a lower half of zero, and each following put raises the lower
        // half by exactly one, so no code repeats and no earlier name is removed by a later put.
        ItemEntityMap.put("Money", 0x000b0000);
        // Names are matched as whole strings, so a lookup by name must pass this key exactly as
        // written, including its trailing space; the "Dagger " and "Sword " keys below carry one
        // as well.
        ItemEntityMap.put("Helmet ", 0x000b0001);
        ItemEntityMap.put("Armor", 0x000b0002);
        ItemEntityMap.put("Tasset", 0x000b0003);
        ItemEntityMap.put("Gloves", 0x000b0004);
        ItemEntityMap.put("Boots", 0x000b0005);
        ItemEntityMap.put("Shield", 0x000b0006);
        ItemEntityMap.put("Dagger ", 0x000b0007);
        ItemEntityMap.put("Sword ", 0x000b0008);
        ItemEntityMap.put("Axe", 0x000b0009);
        ItemEntityMap.put("Mace", 0x000b000a);
        ItemEntityMap.put("Katar", 0x000b000b);
        ItemEntityMap.put("Wand", 0x000b000c);
        ItemEntityMap.put("Staff", 0x000b000d);
        ItemEntityMap.put("Bow", 0x000b000e);
        ItemEntityMap.put("Crossbow", 0x000b000f);
        ItemEntityMap.put("Accessory", 0x000b0010);
        ItemEntityMap.put("Potion", 0x000b0011);
        ItemEntityMap.put("Option", 0x000b0012);
        ItemEntityMap.put("Portal", 0x000b0013);
        ItemEntityMap.put("Scroll", 0x000b0014);
        ItemEntityMap.put("Bag", 0x000b0015);
        ItemEntityMap.put("Bagpack", 0x000b0016);
        ItemEntityMap.put("Key", 0x000b0017);
        ItemEntityMap.put("Ckey", 0x000b0018);
        ItemEntityMap.put("Ikey", 0x000b0019);
        ItemEntityMap.put("Mkey", 0x000b001a);
        ItemEntityMap.put("Skey", 0x000b001b);
        ItemEntityMap.put("Gkey", 0x000b001c);
        ItemEntityMap.put("Arrow", 0x000b001d);
        ItemEntityMap.put("Box", 0x000b001e);
        ItemEntityMap.put("Etc", 0x000b001f);
        ItemEntityMap.put("Unknown", 0x000b0020);
        ItemEntityMap.put("Doption", 0x000b0021);
        ItemEntityMap.put("Zhen", 0x000b0022);
        ItemEntityMap.put("Conserstone", 0x000b0023);
        ItemEntityMap.put("Gmaket", 0x000b0024);
        ItemEntityMap.put("Crystal1", 0x000b0025);
        ItemEntityMap.put("Crystal2", 0x000b0026);
        ItemEntityMap.put("Crystal3", 0x000b0027);
        ItemEntityMap.put("Crystal4", 0x000b0028);
        ItemEntityMap.put("Crystal5", 0x000b0029);
        ItemEntityMap.put("Crystal6", 0x000b002a);
        ItemEntityMap.put("Jewel1", 0x000b002b);
        ItemEntityMap.put("Jewel2", 0x000b002c);
        ItemEntityMap.put("Jewel3", 0x000b002d);
        ItemEntityMap.put("Jewel4", 0x000b002e);
        ItemEntityMap.put("Jewel5", 0x000b002f);
        ItemEntityMap.put("Jewel6", 0x000b0030);
        ItemEntityMap.put("Plant1", 0x000b0031);
        ItemEntityMap.put("Plant2", 0x000b0032);
        ItemEntityMap.put("Plant3", 0x000b0033);
        ItemEntityMap.put("Plant4", 0x000b0034);
        ItemEntityMap.put("Plant5", 0x000b0035);
        ItemEntityMap.put("Plant6", 0x000b0036);
        // This is the highest code in the table; a number outside 0x000b0000 to 0x000b0037 has no
        // entry, so the inverse lookup for it returns null rather than throwing.
        ItemEntityMap.put("Crafttool", 0x000b0037);
        return ItemEntityMap;
    }

    /**
     * Builds the forward table and returns its inverse, so get(0x000b0002) gives "Armor". Every
     * code above is distinct, so no name is lost in the inversion and the inverse holds the same
     * 56 pairs.
     */
    public static BidiMap<Integer, String> getItemEntityMapInv() { // Inverted KeyValue
        return getItemEntityMap().inverseBidiMap();
    }

    /**
     * A new table is built on each call. The numbers are not one unbroken run: -1, then 1 to 33,
     * then 35 to 207, then a scattered set between 217 and 234; a number outside those, such as 0
     * or 34, has no name, and the inverse returns null for it.
     */
    public static BidiMap<String, Integer> getItemTypeMap() { // Names of the types
        BidiMap<String, Integer> ItemTypeMap = new TreeBidiMap<>();
        // -1 lies below every other code, so it comes first in the Integer-ordered inverse, and a
        // code of -1 reads back as "None" rather than null.
        ItemTypeMap.put("None", -1);
        ItemTypeMap.put("Dagger", 1);
        ItemTypeMap.put("Sword", 2);
        ItemTypeMap.put("Club", 3);
        ItemTypeMap.put("Axe", 4);
        ItemTypeMap.put("2h Sword", 5);
        ItemTypeMap.put("Katar", 6);
        ItemTypeMap.put("Polearm", 7);
        ItemTypeMap.put("Zhen", 8);
        ItemTypeMap.put("Wand", 9);
        ItemTypeMap.put("Staff", 10);
        ItemTypeMap.put("Bow", 11);
        ItemTypeMap.put("Crossbow", 12);
        ItemTypeMap.put("Armor", 13);
        ItemTypeMap.put("Tasset", 14);
        ItemTypeMap.put("Helmet", 15);
        ItemTypeMap.put("Gauntlets", 16);
        ItemTypeMap.put("Boots", 17);
        ItemTypeMap.put("Shield", 18);
        ItemTypeMap.put("Ring", 19);
        ItemTypeMap.put("Necklace", 20);
        ItemTypeMap.put("Bracers", 21);
        ItemTypeMap.put("Glasses", 22);
        ItemTypeMap.put("Earrings", 23);
        ItemTypeMap.put("HP Potion", 24);
        ItemTypeMap.put("MP Potion", 25);
        ItemTypeMap.put("Detox Potion", 26);
        ItemTypeMap.put("Elixir", 27);
        ItemTypeMap.put("Bag", 28);
        ItemTypeMap.put("Arrow", 29);
        ItemTypeMap.put("Bolt", 30);
        ItemTypeMap.put("ETC_STONE", 31);
        ItemTypeMap.put("Item for sale", 32);
        ItemTypeMap.put("ETC_JAP", 33);
        // The count jumps from 33 to 35 here. Any later put that reused a number already in the
        // table would remove the older name, because the map holds each number once, so a new
        // entry needs a number not used above.
        ItemTypeMap.put("Key", 35);
        ItemTypeMap.put("Merchant soul", 36);
        ItemTypeMap.put("ETC_SANDBAG", 37);
        ItemTypeMap.put("ETC_GRAVELSBAG", 38);
        ItemTypeMap.put("ETC_FLASHBAG", 39);
        ItemTypeMap.put("ETC_EXPLOSIONBAG", 40);
        ItemTypeMap.put("ETC_CHANGEBAG", 41);
        ItemTypeMap.put("ETC_INKYBAG", 42);
        ItemTypeMap.put("Town scroll", 43);
        ItemTypeMap.put("Revive scroll", 44);
        ItemTypeMap.put("Town portal scroll", 45);
        ItemTypeMap.put("Option stone", 46);
        ItemTypeMap.put("SIEGE_KEEP", 47);
        ItemTypeMap.put("SIEGE_FORTRESS", 48);
        ItemTypeMap.put("SIEGE_CASTLE", 49);
        ItemTypeMap.put("SIEGE_BUILDING", 50);
        ItemTypeMap.put("SIEGE_NPCGUARD", 51);
        ItemTypeMap.put("Reinforce item", 52);
        ItemTypeMap.put("Mount", 53);
        ItemTypeMap.put("Stat reset", 54);
        ItemTypeMap.put("Skill reset", 55);
        ItemTypeMap.put("INSTATUS_BASIC", 56);
        ItemTypeMap.put("INSTATUS_LUCKY", 57);
        ItemTypeMap.put("INSTATUS_MEDIUM", 58);
        ItemTypeMap.put("INSTATUS_PRIMIUM", 59);
        ItemTypeMap.put("INSTATUS_DELUXE", 60);
        ItemTypeMap.put("INSKILL_BASIC", 61);
        ItemTypeMap.put("INSKILL_LUCKY", 62);
        ItemTypeMap.put("INSKILL_MEDIUM", 63);
        ItemTypeMap.put("INSKILL_PRIMIUM", 64);
        ItemTypeMap.put("INSKILL_DELUXE", 65);
        ItemTypeMap.put("PET_SPEED", 66);
        ItemTypeMap.put("PET_STRENGTH", 67);
        ItemTypeMap.put("PET_TELEPORT", 68);
        ItemTypeMap.put("PET_FOOD_SPEED", 69);
        ItemTypeMap.put("PET_FOOD_STRENGTH", 70);
        ItemTypeMap.put("PET_FOOD_TELEPORT", 71);
        ItemTypeMap.put("Food all pets", 72);
        ItemTypeMap.put("ETC_REVIVE_SCRtOLL", 73);
        ItemTypeMap.put("Trap stick", 74);
        ItemTypeMap.put("Job change stone", 75);
        ItemTypeMap.put("FISH_SICK", 76);
        ItemTypeMap.put("FISH_SMALL", 77);
        ItemTypeMap.put("FISH_NORMAL", 78);
        ItemTypeMap.put("FISH_LARGE", 79);
        ItemTypeMap.put("FISH_SPECIAL", 80);
        ItemTypeMap.put("ETC_AUTO_CONFIRM", 81);
        ItemTypeMap.put("Instant HP Potion", 82);
        ItemTypeMap.put("Instant MP Potion", 83);
        ItemTypeMap.put("Instant Elixir", 84);
        ItemTypeMap.put("Soccer", 85);
        ItemTypeMap.put("Firework", 86);
        ItemTypeMap.put("Fish item", 87);
        ItemTypeMap.put("Common", 88);
        ItemTypeMap.put("Rare preservation stone", 89);
        // This key and "Enchanted  preservation stone" have two spaces between words, and a lookup
        // by name must repeat them exactly.
        ItemTypeMap.put("Unique  preservation stone", 90);
        ItemTypeMap.put("Ancient preservation stone", 91);
        ItemTypeMap.put("Enchanted  preservation stone", 92);
        ItemTypeMap.put("PET_LOOT", 93);
        ItemTypeMap.put("PET_FOOD_LOOT", 94);
        ItemTypeMap.put("Relic accessory", 95);
        ItemTypeMap.put("Wedding costume", 96);
        ItemTypeMap.put("Eyepatch", 97);
        ItemTypeMap.put("Ticket", 98);
        ItemTypeMap.put("RANKDOWN_SUCESS", 99);
        ItemTypeMap.put("STATUS_DOWN_SUCESS", 100);
        ItemTypeMap.put("CONSER_STONE_ENCHANT", 101);
        ItemTypeMap.put("Teleport item", 102);
        ItemTypeMap.put("Murder removal", 103);
        ItemTypeMap.put("Exp recovery", 104);
        ItemTypeMap.put("INSTATUS_COUNT", 105);
        ItemTypeMap.put("Veng recharge", 106);
        ItemTypeMap.put("Pet revive", 107);
        ItemTypeMap.put("STATUE_REGISTER", 108);
        ItemTypeMap.put("Hat", 109);
        ItemTypeMap.put("Dungeon scroll", 110);
        ItemTypeMap.put("Guild stones", 111);
        ItemTypeMap.put("Skill scroll", 112);
        ItemTypeMap.put("Lucky bag", 113);
        ItemTypeMap.put("Guild points", 114);
        ItemTypeMap.put("SKILL_ITEM_ERASE_STONE", 115);
        ItemTypeMap.put("SKILL_ITEM_RERAISE_STONE", 116);
        ItemTypeMap.put("Guild war reward", 117);
        ItemTypeMap.put("MALL_ENCHANT", 118);
        ItemTypeMap.put("COMPOSITION_STONE_POTION", 119);
        ItemTypeMap.put("Charm", 120);
        ItemTypeMap.put("PET_CRITICAL", 121);
        ItemTypeMap.put("PET_DAMAGE", 122);
        ItemTypeMap.put("PET_ATTACK_SPEED", 123);
        ItemTypeMap.put("Social action", 124);
        ItemTypeMap.put("PET_FOOD_CRITICAL", 125);
        ItemTypeMap.put("PET_FOOD_DAMAGE", 126);
        ItemTypeMap.put("PET_FOOD_ATTACKSPEED", 127);
        ItemTypeMap.put("Party matching ring", 128);
        ItemTypeMap.put("Bank bag", 129);
        ItemTypeMap.put("Marriage ring", 130);
        ItemTypeMap.put("Skill restoration stone", 131);
        ItemTypeMap.put("FISH_MALL", 132);
        ItemTypeMap.put("Craft resource", 133);
        ItemTypeMap.put("ETC_PING_CHARGE_BAG", 134);
        ItemTypeMap.put("Collection helmet", 135);
        ItemTypeMap.put("Collection clothes", 136);
        ItemTypeMap.put("Collection boots", 137);
        ItemTypeMap.put("Collection tool", 138);
        ItemTypeMap.put("Collection gloves", 139);
        ItemTypeMap.put("Craft helmet", 140);
        ItemTypeMap.put("Craft clothes", 141);
        ItemTypeMap.put("Craft boot", 142);
        ItemTypeMap.put("Craft tool", 143);
        ItemTypeMap.put("Craft gloves", 144);
        ItemTypeMap.put("Styling ticket", 145);
        ItemTypeMap.put("Pet styling ticket", 146);
        ItemTypeMap.put("RECIPE", 147);
        ItemTypeMap.put("PET_HEALING", 148);
        ItemTypeMap.put("PET_STAT", 149);
        ItemTypeMap.put("PET_STAT_EVENT", 150);
        ItemTypeMap.put("PET_DRAGON", 151);
        ItemTypeMap.put("PET_FAIRY", 152);
        ItemTypeMap.put("PET_FOOD_HEALING", 153);
        ItemTypeMap.put("PET_FOOD_STAT", 154);
        ItemTypeMap.put("PET_FOOD_STAT_EVENT", 155);
        ItemTypeMap.put("PET_FOOD_DRAGON", 156);
        ItemTypeMap.put("PET_FOOD_FAIRY", 157);
        ItemTypeMap.put("ETC_REMOTE_BANK", 158);
        ItemTypeMap.put("ETC_TELEPORT_PRIVATESHOP", 159);
        ItemTypeMap.put("Reinforcement Stone", 160);
        ItemTypeMap.put("Craft Abradant", 161);
        ItemTypeMap.put("Sealed item", 162);
        ItemTypeMap.put("SKILL_ITEM_BRAIN", 163);
        ItemTypeMap.put("SKILL_ITEM_HEART", 164);
        ItemTypeMap.put("SKILL_ITEM_GUT", 165);
        ItemTypeMap.put("Totem stick", 166);
        ItemTypeMap.put("Throwing axe", 167);
        ItemTypeMap.put("RECIPE_STONE", 168);
        ItemTypeMap.put("RECIPE_JEWEL", 169);
        ItemTypeMap.put("RECIPE_PLANT", 170);
        ItemTypeMap.put("Weapon socket 1", 171);
        ItemTypeMap.put("Weapon socket 2", 172);
        ItemTypeMap.put("Armor socket 1", 173);
        ItemTypeMap.put("Armor socket 2", 174);
        ItemTypeMap.put("RECIPE_EVENT", 175);
        ItemTypeMap.put("ETC_PET_REBIRTH_COUNT_UP", 176);
        ItemTypeMap.put("SOCKET_REPAIR", 177);
        ItemTypeMap.put("Murder removal scroll", 178);
        ItemTypeMap.put("PCMILEAGE_COUPON", 179);
        ItemTypeMap.put("PET_UNICORN", 180);
        ItemTypeMap.put("PET_LION", 181);
        ItemTypeMap.put("PET_TEMP1", 182);
        ItemTypeMap.put("PET_TEMP2", 183);
        ItemTypeMap.put("PET_TEMP3", 184);
        ItemTypeMap.put("PET_TEMP4", 185);
        ItemTypeMap.put("PET_FOOD_UNICORN", 186);
        ItemTypeMap.put("PET_FOOD_LION", 187);
        ItemTypeMap.put("PET_FOOD_TEMP1", 188);
        ItemTypeMap.put("PET_FOOD_TEMP2", 189);
        ItemTypeMap.put("PET_FOOD_TEMP3", 190);
        ItemTypeMap.put("PET_FOOD_TEMP4", 191);
        ItemTypeMap.put("ETC_PET_COMBINATION_ITEM", 192);
        ItemTypeMap.put("ANCIENT_REINFORCE_CONSER", 193);
        ItemTypeMap.put("RECIPE_TRANS", 194);
        ItemTypeMap.put("SOCKET_REMOVE", 195);
        ItemTypeMap.put("WEAPON_REINFORCE", 196);
        ItemTypeMap.put("PROTECT_REINFORCE", 197);
        ItemTypeMap.put("RELEASE_WEAPON", 198);
        ItemTypeMap.put("RELEASE_PROTECT", 199);
        ItemTypeMap.put("MALL_PACKAGE", 200);
        ItemTypeMap.put("ETC_GET_ITEM", 201);
        ItemTypeMap.put("ETC_ENCHANT_STONE", 202);
        ItemTypeMap.put("ETC_BANK_BAG_EXPIRY", 203);
        ItemTypeMap.put("ETC_BANK_TICKET", 204);
        ItemTypeMap.put("REPAIR", 205);
        ItemTypeMap.put("ETC_MEGAPHONE", 206);
        // Despite its name, 207 is not the largest number in this table: the entries after it use
        // 217 to 234, so a check that treats this value as the upper bound would leave those
        // entries out.
        ItemTypeMap.put("MAX_NUM", 207);
        // From here the puts are not in numeric order. That has no effect on the result, because
        // the TreeBidiMap sorts by key and by value whatever the insertion order; what matters is
        // that none of 217, 220 to 224, 226 to 228 or 234 repeats an earlier number.
        ItemTypeMap.put("Costume Socket", 217);
        ItemTypeMap.put("Arrendal Preservation", 234);
        ItemTypeMap.put("Arrendal Trans Pres", 228);
        ItemTypeMap.put("Trinity Armor", 220);
        ItemTypeMap.put("Trinity Tasset", 221);
        ItemTypeMap.put("Trinity Helmet", 222);
        ItemTypeMap.put("Trinity Gauntlets", 223);
        ItemTypeMap.put("Trinity Boots", 224);
        ItemTypeMap.put("Spiritual Sphere", 227);
        ItemTypeMap.put("Severance Gauntlet", 226);
        return ItemTypeMap;
    }

    /**
     * Inverts a freshly built type table, so get(13) gives "Armor" and get(-1) gives "None", while
     * a number with no entry, such as 0, gives null.
     */
    public static BidiMap<Integer, String> getItemTypeMapInv() {
        return getItemTypeMap().inverseBidiMap();
    }


    /**
     * A new table is built on each call: -1 for "None", 0 to 149 in order, then 163. It matches
     * the start of the load-time attributeTypesMap but has none of that table's IAT_ entries, so
     * most numbers from 150 to 176 are named only there.
     */
    public static BidiMap<String, Integer> getAttributeMap() {
        BidiMap<String, Integer> AttributeMap = new TreeBidiMap<String, Integer>();
        // "None" is the only negative value, so it sorts first in the inverse, and -1 is the code
        // a caller can read back as "None".
        AttributeMap.put("None", -1);
        AttributeMap.put("ITEM_TYPE", 0);
        AttributeMap.put("DESCRIPTION", 1);
        AttributeMap.put("Weight", 2);
        AttributeMap.put("Price", 3);
        AttributeMap.put("Sellrpcei", 4);
        AttributeMap.put("Leve req", 5);
        AttributeMap.put("Str req", 6);
        AttributeMap.put("Dex req", 7);
        AttributeMap.put("Int req", 8);
        AttributeMap.put("Current stack", 9);
        AttributeMap.put("Max stack", 10);
        AttributeMap.put("Rank", 11);
        AttributeMap.put("Inventory", 12);
        AttributeMap.put("Slot", 13);
        AttributeMap.put("Damage", 14);
        AttributeMap.put("Attack speed", 15);
        AttributeMap.put("Attack range", 16);
        AttributeMap.put("Miss", 17);
        AttributeMap.put("Critical rate", 18);
        AttributeMap.put("Block rate", 19);
        AttributeMap.put("Defence", 20);
        AttributeMap.put("Health", 21);
        AttributeMap.put("Mana", 22);
        AttributeMap.put("Cooldown reduction", 23);
        AttributeMap.put("CURE_LEVEL", 24);
        AttributeMap.put("CURE_RATE", 25);
        AttributeMap.put("Casting time", 26);
        AttributeMap.put("USE_LEVEL", 27);
        AttributeMap.put("SLOT_NUM", 28);
        AttributeMap.put("DISCOUNT_RATE", 29);
        AttributeMap.put("DISCOUNT_SUCCESS_RATE", 30);
        AttributeMap.put("BUILD_TIME", 31);
        AttributeMap.put("USE_SKILL_LEVEL", 32);
        AttributeMap.put("Mount speed", 33);
        AttributeMap.put("Mount casting time", 34);
        AttributeMap.put("Mount race", 35);
        AttributeMap.put("Success chance", 36);
        AttributeMap.put("PET_LEVEL1_RATE", 37);
        AttributeMap.put("PET_LEVEL2_RATE", 38);
        AttributeMap.put("PET_LEVEL3_RATE", 39);
        AttributeMap.put("PET_FEED1", 40);
        AttributeMap.put("PET_FEED2", 41);
        AttributeMap.put("PET_HUNGRY_TIME_MINUTE", 42);
        AttributeMap.put("PET_MAX_HUNGRY_COUNT", 43);
        AttributeMap.put("FEED_COUNT", 44);
        AttributeMap.put("FEED_TIME_MINUTE", 45);
        AttributeMap.put("USE_MAX_LEVEL", 46);
        AttributeMap.put("MAX_WEIGHT_RATE", 47);
        AttributeMap.put("PET_WEIGHT1_RATE", 48);
        AttributeMap.put("PET_WEIGHT2_RATE", 49);
        AttributeMap.put("PET_WEIGHT3_RATE", 50);
        AttributeMap.put("MAX_WEIGHT", 51);
        AttributeMap.put("PET_REBIRTHCOST_LEVEL1", 52);
        AttributeMap.put("PET_REBIRTHCOST_LEVEL2", 53);
        AttributeMap.put("PET_REBIRTHCOST_LEVEL3", 54);
        AttributeMap.put("EXP_RECOVERY_RATE", 55);
        AttributeMap.put("NO_WEIGHT", 56);
        AttributeMap.put("NO_DROP", 57);
        AttributeMap.put("FISH_REWARD_GRADE", 58);
        AttributeMap.put("ITEMTYPE_LEVEL", 59);
        AttributeMap.put("Gender", 60);
        AttributeMap.put("FISHTOOL_PROBVALUE", 61);
        AttributeMap.put("Strength", 62);
        AttributeMap.put("Vitality", 63);
        AttributeMap.put("Intelligence", 64);
        AttributeMap.put("Psyche", 65);
        AttributeMap.put("Dexterity", 66);
        AttributeMap.put("Agilitiy", 67);
        AttributeMap.put("Melee attack", 68);
        AttributeMap.put("Ranged attack", 69);
        AttributeMap.put("Magic attack", 70);
        AttributeMap.put("Accuracy", 71);
        AttributeMap.put("Evasion", 72);
        AttributeMap.put("Physical def", 73);
        AttributeMap.put("Magic def", 74);
        AttributeMap.put("GM ONLY", 75);
        AttributeMap.put("ARMOR_DEFENCE_UNAVAILABLE", 76);
        AttributeMap.put("INITSTATUS_POINT", 77);
        AttributeMap.put("TIMER_TYPE", 78);
        AttributeMap.put("USE_AREA", 79);
        AttributeMap.put("USE_CRAFT_LEVEL", 80);
        AttributeMap.put("DURATIONTIME", 81);
        AttributeMap.put("LIMIT_UPPER", 82);
        AttributeMap.put("LIMIT_LOWER", 83);
        AttributeMap.put("GUILD_POINT", 84);
        AttributeMap.put("ATTITUDEON", 85);
        AttributeMap.put("SUBTYPE", 86);
        AttributeMap.put("CRAFT_TYPE", 87);
        AttributeMap.put("CONSERSTONE_PREMIUM", 88);
        AttributeMap.put("LIFEMANA", 89);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_1", 90);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_1", 91);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_1", 92);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_2", 93);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_2", 94);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_2", 95);
        AttributeMap.put("SKILLKIND_2ND", 96);
        AttributeMap.put("SKILLKIND_3RD", 97);
        AttributeMap.put("SKILLKIND_4TH", 98);
        AttributeMap.put("All stat", 99);
        AttributeMap.put("All attack", 100);
        AttributeMap.put("All def", 101);
        AttributeMap.put("ADD_DROPRATE", 102);
        AttributeMap.put("COL_EXP_RATE", 103);
        AttributeMap.put("COL_SPEED", 104);
        AttributeMap.put("COL_ADD_RARE_RATE", 105);
        AttributeMap.put("COL_ADD_NUM_RATE", 106);
        AttributeMap.put("COL_SHOW_RES", 107);
        AttributeMap.put("ABILITY_CRAFT_START_NOUSE", 108);
        AttributeMap.put("ABILITY_CRAFT_END_NOUSE", 109);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_3", 110);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_3", 111);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_3", 112);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_4", 113);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_4", 114);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_4", 115);
        AttributeMap.put("CRAFT_SKILLTYPE", 116);
        AttributeMap.put("CRAFT_EQUIPLIMIT", 117);
        AttributeMap.put("PET_RESTORATION", 118);
        AttributeMap.put("CONSERVATION_RATE", 119);
        AttributeMap.put("BOOSTER_TYPE", 120);
        AttributeMap.put("PRODUCT_GRADE", 121);
        AttributeMap.put("CRAFT_CP", 122);
        AttributeMap.put("CRAFT_MAXCP_DOWN", 123);
        AttributeMap.put("CRAFT_ACCIDENTRATE_DOWN", 124);
        AttributeMap.put("CRAFT_FAILRATE_DOWN", 125);
        AttributeMap.put("REINFORCE_VALUE", 126);
        AttributeMap.put("REINFORCE_SUCCESS_RATE", 127);
        AttributeMap.put("REINFORCE_FAIL_RATE", 128);
        AttributeMap.put("TOOL_USE_COUNT", 129);
        AttributeMap.put("MELEE_ATTACK_FORCE_2S", 130);
        AttributeMap.put("MAGIC_ATTACK_FORCE_2S", 131);
        AttributeMap.put("RANGE_ATTACK_FORCE_2S", 132);
        AttributeMap.put("ALL_ATTACK_FORCE_2S", 133);
        AttributeMap.put("PHYSICAL_DEFENCE_2S", 134);
        AttributeMap.put("MAGIC_DEFENCE_2S", 135);
        AttributeMap.put("ALL_DEFENCE_2S", 136);
        AttributeMap.put("PET_COMBINATION_ITEM_ID", 137);
        AttributeMap.put("BP_BONUS_RATE", 138);
        AttributeMap.put("FAKED_BATTLE_RANK", 139);
        AttributeMap.put("LIMIT_MAX_RANK", 140);
        AttributeMap.put("PET_REBIRTH_USE_LEVEL", 141);
        AttributeMap.put("ITEM_PIECE", 142);
        AttributeMap.put("ENCHANT_STONE_SUCCESS_RATE", 143);
        AttributeMap.put("PERIOD", 144);
        AttributeMap.put("PERIOD_TICKET", 145);
        AttributeMap.put("DURABILITY", 146);
        AttributeMap.put("REPAIR", 147);
        AttributeMap.put("REPAIRPRICE", 148);
        AttributeMap.put("PRICE_BY_IP", 149);
        // 163 follows 149 with nothing in between. In this BidiMap, 163 belongs to this single
        // name, while the load-time attribute table gives 163 to a second name as well.
        AttributeMap.put("SAVE_CHANCE_ARRENDAL", 163);
        return AttributeMap;
    }

    /**
     * Number-to-name view of a freshly built attribute table: get(163) gives
     * "SAVE_CHANCE_ARRENDAL", while get(150) gives null here even though attributeTypesMap has a
     * name for 150.
     */
    public static BidiMap<Integer, String> getAttributeMapInv() {
        return getAttributeMap().inverseBidiMap();
    }

    /**
     * Twenty-two names for the numbers 0 to 21, with no gaps and no "None" entry, so a negative
     * number, or one above 21, finds no name in the inverse.
     */
    public static BidiMap<String, Integer> getDescriptionMap() {
        BidiMap<String, Integer> DescriptionMap = new TreeBidiMap<String, Integer>();
        DescriptionMap.put("Normal", 0);
        DescriptionMap.put("Magic", 1);
        DescriptionMap.put("Set", 2);
        DescriptionMap.put("Rare", 3);
        DescriptionMap.put("Unique", 4);
        DescriptionMap.put("Quest", 5);
        DescriptionMap.put("Newbie", 6);
        DescriptionMap.put("Siege", 7);
        DescriptionMap.put("Rank", 8);
        DescriptionMap.put("Skill", 9);
        DescriptionMap.put("Event", 10);
        DescriptionMap.put("Ancient", 11);
        DescriptionMap.put("Mall", 12);
        DescriptionMap.put("Nondrop", 13);
        DescriptionMap.put("Belong", 14);
        DescriptionMap.put("GuildWarOnly", 15);
        DescriptionMap.put("Resource", 16);
        DescriptionMap.put("Product", 17);
        DescriptionMap.put("Exchange", 18);
        DescriptionMap.put("MallItemEx", 19);
        DescriptionMap.put("PC_Event", 20);
        DescriptionMap.put("Arrendal", 21);
        return DescriptionMap;
    }

    /**
     * Inverts a new description table, so get(4) gives "Unique" and get(21) gives "Arrendal"; a
     * number outside 0 to 21 gives null.
     */
    public static BidiMap<Integer, String> getDescriptionMapInv() {
        return getDescriptionMap().inverseBidiMap();
    }

    /**
     * A new table is built on each call: -1 for "None", otherwise 0 to 90. It ends with "MAX_NUM"
     * at 90, while the load-time optionTypesMap names 89 to 99 with IOT_ keys, so 89 reads back as
     * "Item random option  " here but as "IOT_DECREASE_PHYSICS_DEFENCE" there.
     */
    public static BidiMap<String, Integer> getOptionTypesMap() {
        BidiMap<String, Integer> OptionTypesMap = new TreeBidiMap<String, Integer>();
        OptionTypesMap.put("None", -1);
        // "NULL" is an ordinary four-letter key, separate from "None". The number 0 maps to that
        // string, not to a Java null, so the inverse returns "NULL" for 0.
        OptionTypesMap.put("NULL", 0);
        OptionTypesMap.put("Strength", 1);
        OptionTypesMap.put("Dexterity", 2);
        OptionTypesMap.put("Intelligence", 3);
        OptionTypesMap.put("Psyche", 4);
        OptionTypesMap.put("Vitality", 5);
        OptionTypesMap.put("Agility", 6);
        OptionTypesMap.put("Weapon Attack", 7);
        OptionTypesMap.put("Armor defense", 8);
        OptionTypesMap.put("Health Recovery", 9);
        OptionTypesMap.put("Mana Recovery", 10);
        OptionTypesMap.put("Mobility", 11);
        OptionTypesMap.put("Attack Speed", 12);
        OptionTypesMap.put("Critical Rate", 13);
        OptionTypesMap.put("Health absorbtion", 14);
        OptionTypesMap.put("Mana absorbtion", 15);
        // This pair lasts only until the next put: "Blazing resistance" with the same 16 removes
        // it, so the finished map has no "Resistance Start" key and a lookup by that name gives
        // null.
        OptionTypesMap.put("Resistance Start", 16);
        OptionTypesMap.put("Blazing resistance", 16);
        OptionTypesMap.put("Frozen resistance", 17);
        OptionTypesMap.put("Darkness resistance", 18);
        // As with 16, the marker is put first, so "Divine resistance" takes 19 from it and the
        // finished map keeps "Divine resistance" for 19 and has no "Resistance End" key.
        OptionTypesMap.put("Resistance End", 19);
        OptionTypesMap.put("Divine resistance", 19);
        OptionTypesMap.put("Accuracy", 20);
        OptionTypesMap.put("Evasion", 21);
        OptionTypesMap.put("Defence rate", 22);
        OptionTypesMap.put("Health", 23);
        OptionTypesMap.put("Mana", 24);
        OptionTypesMap.put("Magic attack rate", 25);
        OptionTypesMap.put("Melle attack rate", 26);
        OptionTypesMap.put("Ranged attack rate", 27);
        OptionTypesMap.put("Physical defense", 28);
        OptionTypesMap.put("Magic defense", 29);
        OptionTypesMap.put("Weight rate", 30);
        OptionTypesMap.put("Potion recovery rate", 31);
        OptionTypesMap.put("SKILL_MANA_DEC_RATE", 32);
        OptionTypesMap.put("ATTACK_NULL_RATE", 33);
        OptionTypesMap.put("Damage drop", 34);
        OptionTypesMap.put("No arrows rate", 35);
        OptionTypesMap.put("Heal rec rate", 36);
        OptionTypesMap.put("Elemental force rate", 37);
        OptionTypesMap.put("Cooldown decrease", 38);
        OptionTypesMap.put("Block rate", 39);
        OptionTypesMap.put("Reflection", 40);
        OptionTypesMap.put("Pet level", 41);
        OptionTypesMap.put("PET_FEED_HIBYTE", 42);
        OptionTypesMap.put("PET_FEED_LOWBYTE", 43);
        OptionTypesMap.put("Pet hunger count", 44);
        OptionTypesMap.put("Pet feed count", 45);
        OptionTypesMap.put("Weight", 46);
        OptionTypesMap.put("Pet dead", 47);
        OptionTypesMap.put("Health rate", 48);
        OptionTypesMap.put("Mana rate", 49);
        OptionTypesMap.put("Damage reflect", 50);
        OptionTypesMap.put("Min damage drop", 51);
        OptionTypesMap.put("Stun resist rate", 52);
        OptionTypesMap.put("Poison resist rate", 53);
        OptionTypesMap.put("HP recovery rate", 54);
        OptionTypesMap.put("MP Recovery rate", 55);
        OptionTypesMap.put("HP success rate", 56);
        OptionTypesMap.put("MP success rate", 57);
        OptionTypesMap.put("Fish grade", 58);
        OptionTypesMap.put("Critical dmg reduction", 59);
        OptionTypesMap.put("Pet style", 60);
        OptionTypesMap.put("Pet pickup option", 61);
        OptionTypesMap.put("Mall item time 1", 62);
        OptionTypesMap.put("Mall item time 2", 63);
        OptionTypesMap.put("Mall item disable", 64);
        OptionTypesMap.put("Mall item usage time", 65);
        OptionTypesMap.put("Mall item timestap", 66);
        OptionTypesMap.put("Mall item timestamp 2", 67);
        OptionTypesMap.put("Seal item", 68);
        OptionTypesMap.put("Guildwar reward", 69);
        OptionTypesMap.put("All status", 70);
        OptionTypesMap.put("All attack rate", 71);
        OptionTypesMap.put("All defence", 72);
        OptionTypesMap.put("Marriage ring casting casting time", 73);
        OptionTypesMap.put("Pet skill cooldown time", 74);
        OptionTypesMap.put("Item grade", 75);
        OptionTypesMap.put("Fixed exchange item", 76);
        OptionTypesMap.put("Pet rebirth count", 77);
        OptionTypesMap.put("Pet rebirth", 78);
        OptionTypesMap.put("Reinforce level", 79);
        OptionTypesMap.put("Exchange mall timestamp", 80);
        OptionTypesMap.put("Exchange mall timestamp 2", 81);
        OptionTypesMap.put("OWNER_CHARID_MSB", 82);
        OptionTypesMap.put("OWNER_CHARID_LSB", 83);
        OptionTypesMap.put("Tool use count", 84);
        OptionTypesMap.put("All attack reinforced", 85);
        OptionTypesMap.put("All defence reinforced", 86);
        OptionTypesMap.put("CUR_DURABILITY", 87);
        OptionTypesMap.put("DUR_TIME", 88);
        // This key ends in two spaces, and a lookup by name has to include them.
        OptionTypesMap.put("Item random option  ", 89);
        // 90 is the highest number in this table, but the load-time optionTypesMap has names up to
        // 99, so this value is not a bound that holds for both tables.
        OptionTypesMap.put("MAX_NUM", 90);
        return OptionTypesMap;
    }

    /**
     * Built from a new forward table on each call. 0 reads back as "NULL", -1 as "None", and any
     * number above 90 as null.
     */
    public static BidiMap<Integer, String> getOptionTypesMapInv() {
        // Integer option number to name. 16 reads back as "Blazing resistance" and 19 as
        // "Divine resistance", because each value holds only one name.
        return getOptionTypesMap().inverseBidiMap();
    }

    /**
     * Each number has exactly one bit set, and the eight of them take bits 8 to 15 in turn, from
     * 0x0100 for "Human" to 0x8000 for "Dekan". The puts are not in numeric order, which the
     * TreeBidiMap's sorting makes irrelevant.
     */
    public static BidiMap<String, Integer> getPlayerClassMap() {
        BidiMap<String, Integer> PlayerClassMap = new TreeBidiMap<String, Integer>();
        PlayerClassMap.put("Trinity", 0x4000);
        PlayerClassMap.put("Dark-Elf", 0x2000);
        PlayerClassMap.put("Dekan", 0x8000);
        PlayerClassMap.put("Giant", 0x1000);
        PlayerClassMap.put("Half-Elf", 0x0400);
        PlayerClassMap.put("Human", 0x0100);
        // 0x200 and 0x800 are the same values as 0x0200 and 0x0800; the leading zeros in the other
        // literals change nothing.
        PlayerClassMap.put("Elf", 0x200);
        PlayerClassMap.put("Dhan", 0x800);

        return PlayerClassMap;
    }

    /**
     * The inverse finds a name only for a value equal to one of the eight single bits. A value
     * with two bits set, such as 0x0300, gives null, because nothing here splits a value into its
     * bits.
     */
    public static BidiMap<Integer, String> getPlayerClassMapInv() {
        return getPlayerClassMap().inverseBidiMap();
    }

    /**
     * Same eight classes as getPlayerClassMap plus "All". Callers of getPlayerClassMap therefore
     * never see "All" in their table, and callers of this one can turn the combined value back
     * into a name.
     */
    public static BidiMap<String, Integer> getPlayerClassMap2() {
        BidiMap<String, Integer> PlayerClassMap = new TreeBidiMap<String, Integer>();
        // 0xff00 is the OR of the eight class bits below (0x0100 + 0x0200 + 0x0400 + 0x0800 +
        // 0x1000 + 0x2000 + 0x4000 + 0x8000 = 0xff00). It differs from each of them, so the
        // one-name-per-number rule keeps every entry.
        PlayerClassMap.put("All", 0xff00);
        PlayerClassMap.put("Trinity", 0x4000);
        PlayerClassMap.put("Dark-Elf", 0x2000);
        PlayerClassMap.put("Dekan", 0x8000);
        PlayerClassMap.put("Giant", 0x1000);
        PlayerClassMap.put("Half-Elf", 0x0400);
        PlayerClassMap.put("Human", 0x0100);
        PlayerClassMap.put("Elf", 0x200);
        PlayerClassMap.put("Dhan", 0x800);

        return PlayerClassMap;
    }

    /**
     * get(0xff00) gives "All" and get(0x0100) gives "Human"; any other combination, such as
     * 0x0300, still gives null.
     */
    public static BidiMap<Integer, String> getPlayerClassMapInv2() {
        return getPlayerClassMap2().inverseBidiMap();
    }

    /**
     * A new table is built on each call: "None" at 0, then 186 skill names at consecutive numbers
     * 0x8001 to 0x80ba (32769 to 32954). Blank lines split the earlier part into runs of sixteen
     * numbers; nothing depends on them.
     */
    public static BidiMap<String, Integer> getMonsterSkillMap(){
        BidiMap<String, Integer> MonsterSkillMap = new TreeBidiMap<String, Integer>();
        // 0 is the only value outside the 0x8001 to 0x80ba run, so the inverse answers "None" for
        // 0 and null for every other number outside that run.
        MonsterSkillMap.put("None",0);
        // The next put gives "mBlazing" the same 0x8001, which removes this pair.
        // "monsterSkillFirst" is therefore not a key of the returned map, and 0x8001 reads back as
        // "mBlazing".
        MonsterSkillMap.put("monsterSkillFirst",0x8001);
        MonsterSkillMap.put("mBlazing",0x8001);
        MonsterSkillMap.put("mBleeding",0x8002);
        MonsterSkillMap.put("mBrokenArmor",0x8003);
        MonsterSkillMap.put("mCharge",0x8004);
        MonsterSkillMap.put("mDarkness",0x8005);
        MonsterSkillMap.put("mDivine",0x8006);
        MonsterSkillMap.put("mDizzy",0x8007);
        MonsterSkillMap.put("mFrozen",0x8008);
        MonsterSkillMap.put("mGroupHeal",0x8009);
        MonsterSkillMap.put("mHolyLight",0x800a);
        MonsterSkillMap.put("mInvenom",0x800b);
        MonsterSkillMap.put("mMindBlast",0x800c);
        MonsterSkillMap.put("mPsychicCrash",0x800d);
        MonsterSkillMap.put("mPsychicPhantom",0x800e);
        MonsterSkillMap.put("mPsychicPierce",0x800f);

        // Each name from here on takes the next number up by one. A skipped number would leave a
        // hole that the inverse answers with null, and a repeated one would remove the older name
        // without any error.
        MonsterSkillMap.put("mSaintStrike",0x8010);
        MonsterSkillMap.put("mStun",0x8011);
        MonsterSkillMap.put("mChaosDispel",0x8012);
        MonsterSkillMap.put("mChaosMind",0x8013);
        MonsterSkillMap.put("mChaosSilence",0x8014);
        MonsterSkillMap.put("mChaosVacuum",0x8015);
        MonsterSkillMap.put("mCurseQ",0x8016);
        MonsterSkillMap.put("mCurseD",0x8017);
        MonsterSkillMap.put("mCurseH",0x8018);
        MonsterSkillMap.put("mCurseI",0x8019);
        MonsterSkillMap.put("mCurseM",0x801a);
        MonsterSkillMap.put("mCurseS",0x801b);
        MonsterSkillMap.put("mOneShot",0x801c);
        MonsterSkillMap.put("mResistStun",0x801d);
        MonsterSkillMap.put("mChaoscrash",0x801e);
        MonsterSkillMap.put("mChaospoison",0x801f);

        MonsterSkillMap.put("mChaosshock",0x8020);
        MonsterSkillMap.put("mResistAbsorption",0x8021);
        MonsterSkillMap.put("mResistAll",0x8022);
        MonsterSkillMap.put("mResistAllTaunt",0x8023);
        MonsterSkillMap.put("mResistConfusion",0x8024);
        MonsterSkillMap.put("mResistDispel",0x8025);
        MonsterSkillMap.put("mResistDot",0x8026);
        MonsterSkillMap.put("mResistEtc",0x8027);
        MonsterSkillMap.put("mResistKnockback",0x8028);
        MonsterSkillMap.put("mResistParalyze",0x8029);
        MonsterSkillMap.put("mResistRoot",0x802a);
        MonsterSkillMap.put("mResistSleep",0x802b);
        MonsterSkillMap.put("mResistSlow",0x802c);
        MonsterSkillMap.put("mResistSnare",0x802d);
        MonsterSkillMap.put("mResistStatus",0x802e);
        MonsterSkillMap.put("mResistTaunt",0x802f);

        MonsterSkillMap.put("mVolcano",0x8030);
        MonsterSkillMap.put("mBlackHole",0x8031);
        MonsterSkillMap.put("mResistPhysicalDamage",0x8032);
        MonsterSkillMap.put("mResistMagicalDamage",0x8033);
        MonsterSkillMap.put("mInsShockOfStone1",0x8034);
        MonsterSkillMap.put("mInsShockOfStone2",0x8035);
        MonsterSkillMap.put("mInsShockOfStone3",0x8036);
        MonsterSkillMap.put("mInsShockOfStone4",0x8037);
        MonsterSkillMap.put("mInsShockOfStone5",0x8038);
        MonsterSkillMap.put("mInsShockOfStone6",0x8039);
        MonsterSkillMap.put("mInsShockOfStone7",0x803a);
        MonsterSkillMap.put("mInsShockOfStone8",0x803b);
        MonsterSkillMap.put("mInsShockOfStone9",0x803c);
        MonsterSkillMap.put("mInsRuneShock1",0x803d);
        MonsterSkillMap.put("mInsRuneShock2",0x803e);
        MonsterSkillMap.put("mInsRuneShock3",0x803f);


        MonsterSkillMap.put("mInsRuneShock4",0x8040);
        MonsterSkillMap.put("mInsRuneShock5",0x8041);
        MonsterSkillMap.put("mInsRuneShock6",0x8042);
        MonsterSkillMap.put("mInsRuneShock7",0x8043);
        MonsterSkillMap.put("mInsRuneShock8",0x8044);
        MonsterSkillMap.put("mInsRuneShock9",0x8045);
        MonsterSkillMap.put("mInsIronShock1",0x8046);
        MonsterSkillMap.put("mInsIronShock2",0x8047);
        MonsterSkillMap.put("mInsIronShock3",0x8048);
        MonsterSkillMap.put("mInsIronShock4",0x8049);
        MonsterSkillMap.put("mInsIronShock5",0x804a);
        MonsterSkillMap.put("mInsIronShock6",0x804b);
        MonsterSkillMap.put("mInsIronShock7",0x804c);
        MonsterSkillMap.put("mInsIronShock8",0x804d);
        MonsterSkillMap.put("mInsIronShock9",0x804e);
        MonsterSkillMap.put("mInsBurnningShock1",0x804f);

        MonsterSkillMap.put("mInsBurnningShock2",0x8050);
        MonsterSkillMap.put("mInsBurnningShock3",0x8051);
        MonsterSkillMap.put("mInsBurnningShock4",0x8052);
        MonsterSkillMap.put("mInsBurnningShock5",0x8053);
        MonsterSkillMap.put("mInsBurnningShock6",0x8054);
        MonsterSkillMap.put("mInsBurnningShock7",0x8055);
        MonsterSkillMap.put("mInsBurnningShock8",0x8056);
        MonsterSkillMap.put("mInsBurnningShock9",0x8057);
        MonsterSkillMap.put("mInsFreezingShock1",0x8058);
        MonsterSkillMap.put("mInsFreezingShock2",0x8059);
        MonsterSkillMap.put("mInsFreezingShock3",0x805a);
        MonsterSkillMap.put("mInsFreezingShock4",0x805b);
        MonsterSkillMap.put("mInsFreezingShock5",0x805c);
        MonsterSkillMap.put("mInsFreezingShock6",0x805d);
        MonsterSkillMap.put("mInsFreezingShock7",0x805e);
        MonsterSkillMap.put("mInsFreezingShock8",0x805f);

        MonsterSkillMap.put("mInsFreezingShock9",0x8060);
        MonsterSkillMap.put("mInsTouchOfSilva1",0x8061);
        MonsterSkillMap.put("mInsTouchOfSilva2",0x8062);
        MonsterSkillMap.put("mInsTouchOfSilva3",0x8063);
        MonsterSkillMap.put("mInsTouchOfSilva4",0x8064);
        MonsterSkillMap.put("mInsTouchOfSilva5",0x8065);
        MonsterSkillMap.put("mInsTouchOfSilva6",0x8066);
        MonsterSkillMap.put("mInsTouchOfSilva7",0x8067);
        MonsterSkillMap.put("mInsTouchOfSilva8",0x8068);
        MonsterSkillMap.put("mInsTouchOfSilva9",0x8069);
        MonsterSkillMap.put("mInsTouchOfShuriel1",0x806a);
        MonsterSkillMap.put("mInsTouchOfShuriel2",0x806b);
        MonsterSkillMap.put("mInsTouchOfShuriel3",0x806c);
        MonsterSkillMap.put("mInsTouchOfShuriel4",0x806d);
        MonsterSkillMap.put("mInsTouchOfShuriel5",0x806e);
        MonsterSkillMap.put("mInsTouchOfShuriel6",0x806f);

        MonsterSkillMap.put("mInsTouchOfShuriel7",0x8070);
        MonsterSkillMap.put("mInsTouchOfShuriel8",0x8071);
        MonsterSkillMap.put("mInsTouchOfShuriel9",0x8072);
        MonsterSkillMap.put("mInsTouchOfSilrai1",0x8073);
        MonsterSkillMap.put("mInsTouchOfSilrai2",0x8074);
        MonsterSkillMap.put("mInsTouchOfSilrai3",0x8075);
        MonsterSkillMap.put("mInsTouchOfSilrai4",0x8076);
        MonsterSkillMap.put("mInsTouchOfSilrai5",0x8077);
        MonsterSkillMap.put("mInsTouchOfSilrai6",0x8078);
        MonsterSkillMap.put("mInsTouchOfSilrai7",0x8079);
        MonsterSkillMap.put("mInsTouchOfSilrai8",0x807a);
        MonsterSkillMap.put("mInsTouchOfSilrai9",0x807b);
        MonsterSkillMap.put("mInsTouchOfKasha1",0x807c);
        MonsterSkillMap.put("mInsTouchOfKasha2",0x807d);
        MonsterSkillMap.put("mInsTouchOfKasha3",0x807e);

        MonsterSkillMap.put("mInsTouchOfKasha4",0x807f);
        MonsterSkillMap.put("mInsTouchOfKasha5",0x8080);
        MonsterSkillMap.put("mInsTouchOfKasha6",0x8081);
        MonsterSkillMap.put("mInsTouchOfKasha7",0x8082);
        MonsterSkillMap.put("mInsTouchOfKasha8",0x8083);
        MonsterSkillMap.put("mInsTouchOfKasha9",0x8084);
        MonsterSkillMap.put("mInsTouchOfSyrephis1",0x8085);
        MonsterSkillMap.put("mInsTouchOfSyrephis2",0x8086);
        MonsterSkillMap.put("mInsTouchOfSyrephis3",0x8087);
        MonsterSkillMap.put("mInsTouchOfSyrephis4",0x8088);
        MonsterSkillMap.put("mInsTouchOfSyrephis5",0x8089);
        MonsterSkillMap.put("mInsTouchOfSyrephis6",0x808a);
        MonsterSkillMap.put("mInsTouchOfSyrephis7",0x808b);
        MonsterSkillMap.put("mInsTouchOfSyrephis8",0x808c);
        MonsterSkillMap.put("mInsTouchOfSyrephis9",0x808d);

        MonsterSkillMap.put("mInsDarkmercurial1",0x808e);
        MonsterSkillMap.put("mInsDarkmercurial2",0x808f);
        MonsterSkillMap.put("mInsDarkmercurial3",0x8090);
        MonsterSkillMap.put("mInsDarkmercurial4",0x8091);
        MonsterSkillMap.put("mInsDarkmercurial5",0x8092);
        MonsterSkillMap.put("mInsDarkmercurial6",0x8093);
        MonsterSkillMap.put("mInsDarkmercurial7",0x8094);
        MonsterSkillMap.put("mInsDarkmercurial8",0x8095);
        MonsterSkillMap.put("mInsDarkmercurial9",0x8096);
        MonsterSkillMap.put("mInsShapiroar1",0x8097);
        MonsterSkillMap.put("mInsShapiroar2",0x8098);
        MonsterSkillMap.put("mInsShapiroar3",0x8099);
        MonsterSkillMap.put("mInsShapiroar4",0x809a);
        MonsterSkillMap.put("mInsShapiroar5",0x809b);
        MonsterSkillMap.put("mInsShapiroar6",0x809c);

        MonsterSkillMap.put("mInsShapiroar7",0x809d);
        MonsterSkillMap.put("mInsShapiroar8",0x809e);
        MonsterSkillMap.put("mInsShapiroar9",0x809f);
        MonsterSkillMap.put("mInsBackdraft1",0x80a0);
        MonsterSkillMap.put("mInsBackdraft2",0x80a1);
        MonsterSkillMap.put("mInsBackdraft3",0x80a2);
        MonsterSkillMap.put("mInsBackdraft4",0x80a3);
        MonsterSkillMap.put("mInsBackdraft5",0x80a4);
        MonsterSkillMap.put("mInsBackdraft6",0x80a5);
        MonsterSkillMap.put("mInsBackdraft7",0x80a6);
        MonsterSkillMap.put("mInsBackdraft8",0x80a7);
        MonsterSkillMap.put("mInsBackdraft9",0x80a8);
        MonsterSkillMap.put("mInsChain1",0x80a9);
        MonsterSkillMap.put("mInsChain2",0x80aa);
        MonsterSkillMap.put("mInsChain3",0x80ab);

        MonsterSkillMap.put("mInsChain4",0x80ac);
        MonsterSkillMap.put("mInsChain5",0x80ad);
        MonsterSkillMap.put("mInsChain6",0x80ae);
        MonsterSkillMap.put("mInsChain7",0x80af);
        MonsterSkillMap.put("mInsChain8",0x80b0);
        MonsterSkillMap.put("mInsChain9",0x80b1);
        MonsterSkillMap.put("mInsFireblast1",0x80b2);
        MonsterSkillMap.put("mInsFireblast2",0x80b3);
        MonsterSkillMap.put("mInsFireblast3",0x80b4);
        MonsterSkillMap.put("mInsFireblast4",0x80b5);
        MonsterSkillMap.put("mInsFireblast5",0x80b6);
        MonsterSkillMap.put("mInsFireblast6",0x80b7);
        MonsterSkillMap.put("mInsFireblast7",0x80b8);
        MonsterSkillMap.put("mInsFireblast8",0x80b9);
        MonsterSkillMap.put("mInsFireblast9",0x80ba);
        return MonsterSkillMap;
    }
    /**
     * Inverts a new skill table: get(0x8010) gives "mSaintStrike" and get(0x80ba) gives
     * "mInsFireblast9", while any number above 0x80ba, or from 1 to 0x8000, gives null.
     */
    public static BidiMap<Integer, String> getMonsterSkillMapInv() {
        return getMonsterSkillMap().inverseBidiMap();
    }

    // The two fixed name-to-number tables below, one for option types and one for attribute
    // types. Some names, such as "Weight", appear in both tables with different numbers, so a lookup
    // has to use the table that matches the kind of value it is reading.
    static LinkedHashMap<String, Integer> optionTypesMap = initOptionTypesMap();
    /**
     * Both fields are filled once, when the class loads, in the order written. Neither init method
     * reads a static field, so that order has no effect. Unlike the get...Map tables, which are
     * rebuilt on every call, these two instances are reused on every access.
     */
    static LinkedHashMap<String, Integer> attributeTypesMap = initAttributeMap();


    /**
     * Returns the shared attributeTypesMap itself under a raw type, so the caller gets no generic
     * types and must cast values to Integer. No new map is built, so a change made through the
     * returned map is seen by every later caller.
     */
    public static LinkedHashMap getAttributeTypesMap(){
        return attributeTypesMap;
    }

    /**
     * Fills a LinkedHashMap, which allows one number under several names and keeps names in the
     * order they were put. Both properties matter to getKeyFromValue, whose scan over this map
     * finds the earliest name that holds a number.
     */
    private static LinkedHashMap initOptionTypesMap(){
        LinkedHashMap<String, Integer> OptionTypesMap = new LinkedHashMap<String, Integer>();

        //option types map init
        OptionTypesMap.put("NULL", 0);
        OptionTypesMap.put("Strength", 1);
        OptionTypesMap.put("Dexterity", 2);
        OptionTypesMap.put("Intelligence", 3);
        OptionTypesMap.put("Psyche", 4);
        OptionTypesMap.put("Vitality", 5);
        OptionTypesMap.put("Agility", 6);
        OptionTypesMap.put("Weapon Attack", 7);
        OptionTypesMap.put("Armor defense", 8);
        OptionTypesMap.put("Health Recovery", 9);
        OptionTypesMap.put("Mana Recovery", 10);
        OptionTypesMap.put("Mobility", 11);
        OptionTypesMap.put("Attack Speed", 12);
        OptionTypesMap.put("Critical Rate", 13);
        OptionTypesMap.put("Health absorbtion", 14);
        OptionTypesMap.put("Mana absorbtion", 15);
        // Unlike in getOptionTypesMap, "Resistance Start" and "Blazing resistance" both stay in
        // this table with 16, because a LinkedHashMap checks only keys for duplicates.
        // getKeyFromValue(optionTypesMap, 16) returns "Resistance Start", since it is put first.
        OptionTypesMap.put("Resistance Start", 16);
        OptionTypesMap.put("Blazing resistance", 16);
        OptionTypesMap.put("Frozen resistance", 17);
        OptionTypesMap.put("Darkness resistance", 18);
        // Here "Divine resistance" is put before "Resistance End", the reverse of the order in
        // getOptionTypesMap. Both keep 19, and getKeyFromValue for 19 returns "Divine resistance"
        // because it comes first in insertion order.
        OptionTypesMap.put("Divine resistance", 19);
        OptionTypesMap.put("Resistance End", 19);
        OptionTypesMap.put("Accuracy", 20);
        OptionTypesMap.put("Evasion", 21);
        OptionTypesMap.put("Defence rate", 22);
        OptionTypesMap.put("Health", 23);
        OptionTypesMap.put("Mana", 24);
        OptionTypesMap.put("Magic attack rate", 25);
        OptionTypesMap.put("Melle attack rate", 26);
        OptionTypesMap.put("Ranged attack rate", 27);
        OptionTypesMap.put("Physical defense", 28);
        OptionTypesMap.put("Magic defense", 29);
        OptionTypesMap.put("Weight rate", 30);
        OptionTypesMap.put("Potion recovery rate", 31);
        OptionTypesMap.put("SKILL_MANA_DEC_RATE", 32);
        OptionTypesMap.put("ATTACK_NULL_RATE", 33);
        OptionTypesMap.put("Damage drop", 34);
        OptionTypesMap.put("No arrows rate", 35);
        OptionTypesMap.put("Heal rec rate", 36);
        OptionTypesMap.put("Elemental force rate", 37);
        OptionTypesMap.put("Cooldown decrease", 38);
        OptionTypesMap.put("Block rate", 39);
        OptionTypesMap.put("Reflection", 40);
        OptionTypesMap.put("Pet level", 41);
        OptionTypesMap.put("PET_FEED_HIBYTE", 42);
        OptionTypesMap.put("PET_FEED_LOWBYTE", 43);
        OptionTypesMap.put("Pet hunger count", 44);
        OptionTypesMap.put("Pet feed count", 45);
        OptionTypesMap.put("Weight", 46);
        OptionTypesMap.put("Pet dead", 47);
        OptionTypesMap.put("Health rate", 48);
        OptionTypesMap.put("Mana rate", 49);
        OptionTypesMap.put("Damage reflect", 50);
        OptionTypesMap.put("Min damage drop", 51);
        OptionTypesMap.put("Stun resist rate", 52);
        OptionTypesMap.put("Poison resist rate", 53);
        OptionTypesMap.put("HP recovery rate", 54);
        OptionTypesMap.put("MP Recovery rate", 55);
        OptionTypesMap.put("HP success rate", 56);
        OptionTypesMap.put("MP success rate", 57);
        OptionTypesMap.put("Fish grade", 58);
        OptionTypesMap.put("Critical dmg reduction", 59);
        OptionTypesMap.put("Pet style", 60);
        OptionTypesMap.put("Pet pickup option", 61);
        OptionTypesMap.put("Mall item time 1", 62);
        OptionTypesMap.put("Mall item time 2", 63);
        OptionTypesMap.put("Mall item disable", 64);
        OptionTypesMap.put("Mall item usage time", 65);
        OptionTypesMap.put("Mall item timestap", 66);
        OptionTypesMap.put("Mall item timestamp 2", 67);
        OptionTypesMap.put("Seal item", 68);
        OptionTypesMap.put("Guildwar reward", 69);
        OptionTypesMap.put("All status", 70);
        OptionTypesMap.put("All attack rate", 71);
        OptionTypesMap.put("All defence", 72);
        OptionTypesMap.put("Marriage ring casting casting time", 73);
        OptionTypesMap.put("Pet skill cooldown time", 74);
        OptionTypesMap.put("Item grade", 75);
        OptionTypesMap.put("Fixed exchange item", 76);
        OptionTypesMap.put("Pet rebirth count", 77);
        OptionTypesMap.put("Pet rebirth", 78);
        OptionTypesMap.put("Reinforce level", 79);
        OptionTypesMap.put("Exchange mall timestamp", 80);
        OptionTypesMap.put("Exchange mall timestamp 2", 81);
        OptionTypesMap.put("OWNER_CHARID_MSB", 82);
        OptionTypesMap.put("OWNER_CHARID_LSB", 83);
        OptionTypesMap.put("Tool use count", 84);
        OptionTypesMap.put("All attack reinforced", 85);
        OptionTypesMap.put("All defence reinforced", 86);
        OptionTypesMap.put("CUR_DURABILITY", 87);
        OptionTypesMap.put("DUR_TIME", 88);
        // From 89 on, this table and getOptionTypesMap diverge: here IOT_ names cover 89 to 99,
        // while the BidiMap has "Item random option  " at 89 and "MAX_NUM" at 90, so the two
        // tables give different names for 89 and 90.
        OptionTypesMap.put("IOT_DECREASE_PHYSICS_DEFENCE", 89);
        OptionTypesMap.put("IOT_DECREASE_MAGIC_DEFENCE", 90);
        OptionTypesMap.put("IOT_DECREASE_SKILL_DAMAGE_RATE", 91);
        OptionTypesMap.put("IOT_DONT_MOVE_CONDITION_REDUCE_RATE", 92);
        OptionTypesMap.put("IOT_ALL_ATTACK_FORCE", 93);
        OptionTypesMap.put("IOT_PENETRATE_DEC_DMG_RATE", 94);
        OptionTypesMap.put("IOT_INC_CRITICAL_DMG_RATE", 95);
        OptionTypesMap.put("IOT_PENETRATE_DEF_RATE", 96);
        OptionTypesMap.put("IOT_PVP_ATTACK_RATE", 97);
        OptionTypesMap.put("IOT_PVP_DEFENCE_RATE", 98);
        OptionTypesMap.put("IOT_MAX_NUM", 99);
        // "None" is put last, so it comes last when the map is iterated. No other key shares -1,
        // so its position does not change what getKeyFromValue returns.
        OptionTypesMap.put("None", -1);

        return OptionTypesMap;
    }

    /**
     * Order of filling: 0 to 149 in sequence, then 163, then IAT_ names from 150 to 176 with 158
     * left out, then "None" at -1. After 149, iterating the map does not visit numbers in
     * ascending order, so code that needs them sorted has to sort them itself.
     */
    private static LinkedHashMap initAttributeMap(){
        LinkedHashMap<String, Integer> AttributeMap = new LinkedHashMap<String, Integer>();

        // Unlike getAttributeMap, this table puts nothing before ITEM_TYPE; "None" is added at the
        // end instead.
        AttributeMap.put("ITEM_TYPE", 0);
        AttributeMap.put("DESCRIPTION", 1);
        AttributeMap.put("Weight", 2);
        AttributeMap.put("Price", 3);
        AttributeMap.put("Sellrpcei", 4);
        AttributeMap.put("Leve req", 5);
        AttributeMap.put("Str req", 6);
        AttributeMap.put("Dex req", 7);
        AttributeMap.put("Int req", 8);
        AttributeMap.put("Current stack", 9);
        AttributeMap.put("Max stack", 10);
        AttributeMap.put("Rank", 11);
        AttributeMap.put("Inventory", 12);
        AttributeMap.put("Slot", 13);
        AttributeMap.put("Damage", 14);
        AttributeMap.put("Attack speed", 15);
        AttributeMap.put("Attack range", 16);
        AttributeMap.put("Miss", 17);
        AttributeMap.put("Critical rate", 18);
        AttributeMap.put("Block rate", 19);
        AttributeMap.put("Defence", 20);
        AttributeMap.put("Health", 21);
        AttributeMap.put("Mana", 22);
        AttributeMap.put("Cooldown reduction", 23);
        AttributeMap.put("CURE_LEVEL", 24);
        AttributeMap.put("CURE_RATE", 25);
        AttributeMap.put("Casting time", 26);
        AttributeMap.put("USE_LEVEL", 27);
        AttributeMap.put("SLOT_NUM", 28);
        AttributeMap.put("DISCOUNT_RATE", 29);
        AttributeMap.put("DISCOUNT_SUCCESS_RATE", 30);
        AttributeMap.put("BUILD_TIME", 31);
        AttributeMap.put("USE_SKILL_LEVEL", 32);
        AttributeMap.put("Mount speed", 33);
        AttributeMap.put("Mount casting time", 34);
        AttributeMap.put("Mount race", 35);
        AttributeMap.put("Success chance", 36);
        AttributeMap.put("PET_LEVEL1_RATE", 37);
        AttributeMap.put("PET_LEVEL2_RATE", 38);
        AttributeMap.put("PET_LEVEL3_RATE", 39);
        AttributeMap.put("PET_FEED1", 40);
        AttributeMap.put("PET_FEED2", 41);
        AttributeMap.put("PET_HUNGRY_TIME_MINUTE", 42);
        AttributeMap.put("PET_MAX_HUNGRY_COUNT", 43);
        AttributeMap.put("FEED_COUNT", 44);
        AttributeMap.put("FEED_TIME_MINUTE", 45);
        AttributeMap.put("USE_MAX_LEVEL", 46);
        AttributeMap.put("MAX_WEIGHT_RATE", 47);
        AttributeMap.put("PET_WEIGHT1_RATE", 48);
        AttributeMap.put("PET_WEIGHT2_RATE", 49);
        AttributeMap.put("PET_WEIGHT3_RATE", 50);
        AttributeMap.put("MAX_WEIGHT", 51);
        AttributeMap.put("PET_REBIRTHCOST_LEVEL1", 52);
        AttributeMap.put("PET_REBIRTHCOST_LEVEL2", 53);
        AttributeMap.put("PET_REBIRTHCOST_LEVEL3", 54);
        AttributeMap.put("EXP_RECOVERY_RATE", 55);
        AttributeMap.put("NO_WEIGHT", 56);
        AttributeMap.put("NO_DROP", 57);
        AttributeMap.put("FISH_REWARD_GRADE", 58);
        AttributeMap.put("ITEMTYPE_LEVEL", 59);
        AttributeMap.put("Gender", 60);
        AttributeMap.put("FISHTOOL_PROBVALUE", 61);
        AttributeMap.put("Strength", 62);
        AttributeMap.put("Vitality", 63);
        AttributeMap.put("Intelligence", 64);
        AttributeMap.put("Psyche", 65);
        AttributeMap.put("Dexterity", 66);
        AttributeMap.put("Agilitiy", 67);
        AttributeMap.put("Melee attack", 68);
        AttributeMap.put("Ranged attack", 69);
        AttributeMap.put("Magic attack", 70);
        AttributeMap.put("Accuracy", 71);
        AttributeMap.put("Evasion", 72);
        AttributeMap.put("Physical def", 73);
        AttributeMap.put("Magic def", 74);
        AttributeMap.put("GM ONLY", 75);
        AttributeMap.put("ARMOR_DEFENCE_UNAVAILABLE", 76);
        AttributeMap.put("INITSTATUS_POINT", 77);
        AttributeMap.put("TIMER_TYPE", 78);
        AttributeMap.put("USE_AREA", 79);
        AttributeMap.put("USE_CRAFT_LEVEL", 80);
        AttributeMap.put("DURATIONTIME", 81);
        AttributeMap.put("LIMIT_UPPER", 82);
        AttributeMap.put("LIMIT_LOWER", 83);
        AttributeMap.put("GUILD_POINT", 84);
        AttributeMap.put("ATTITUDEON", 85);
        AttributeMap.put("SUBTYPE", 86);
        AttributeMap.put("CRAFT_TYPE", 87);
        AttributeMap.put("CONSERSTONE_PREMIUM", 88);
        AttributeMap.put("LIFEMANA", 89);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_1", 90);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_1", 91);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_1", 92);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_2", 93);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_2", 94);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_2", 95);
        AttributeMap.put("SKILLKIND_2ND", 96);
        AttributeMap.put("SKILLKIND_3RD", 97);
        AttributeMap.put("SKILLKIND_4TH", 98);
        AttributeMap.put("All stat", 99);
        AttributeMap.put("All attack", 100);
        AttributeMap.put("All def", 101);
        AttributeMap.put("ADD_DROPRATE", 102);
        AttributeMap.put("COL_EXP_RATE", 103);
        AttributeMap.put("COL_SPEED", 104);
        AttributeMap.put("COL_ADD_RARE_RATE", 105);
        AttributeMap.put("COL_ADD_NUM_RATE", 106);
        AttributeMap.put("COL_SHOW_RES", 107);
        AttributeMap.put("ABILITY_CRAFT_START_NOUSE", 108);
        AttributeMap.put("ABILITY_CRAFT_END_NOUSE", 109);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_3", 110);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_3", 111);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_3", 112);
        AttributeMap.put("PET_LEVEL1_EXPVALUE_4", 113);
        AttributeMap.put("PET_LEVEL2_EXPVALUE_4", 114);
        AttributeMap.put("PET_LEVEL3_EXPVALUE_4", 115);
        AttributeMap.put("CRAFT_SKILLTYPE", 116);
        AttributeMap.put("CRAFT_EQUIPLIMIT", 117);
        AttributeMap.put("PET_RESTORATION", 118);
        AttributeMap.put("CONSERVATION_RATE", 119);
        AttributeMap.put("BOOSTER_TYPE", 120);
        AttributeMap.put("PRODUCT_GRADE", 121);
        AttributeMap.put("CRAFT_CP", 122);
        AttributeMap.put("CRAFT_MAXCP_DOWN", 123);
        AttributeMap.put("CRAFT_ACCIDENTRATE_DOWN", 124);
        AttributeMap.put("CRAFT_FAILRATE_DOWN", 125);
        AttributeMap.put("REINFORCE_VALUE", 126);
        AttributeMap.put("REINFORCE_SUCCESS_RATE", 127);
        AttributeMap.put("REINFORCE_FAIL_RATE", 128);
        AttributeMap.put("TOOL_USE_COUNT", 129);
        AttributeMap.put("MELEE_ATTACK_FORCE_2S", 130);
        AttributeMap.put("MAGIC_ATTACK_FORCE_2S", 131);
        AttributeMap.put("RANGE_ATTACK_FORCE_2S", 132);
        AttributeMap.put("ALL_ATTACK_FORCE_2S", 133);
        AttributeMap.put("PHYSICAL_DEFENCE_2S", 134);
        AttributeMap.put("MAGIC_DEFENCE_2S", 135);
        AttributeMap.put("ALL_DEFENCE_2S", 136);
        AttributeMap.put("PET_COMBINATION_ITEM_ID", 137);
        AttributeMap.put("BP_BONUS_RATE", 138);
        AttributeMap.put("FAKED_BATTLE_RANK", 139);
        AttributeMap.put("LIMIT_MAX_RANK", 140);
        AttributeMap.put("PET_REBIRTH_USE_LEVEL", 141);
        AttributeMap.put("ITEM_PIECE", 142);
        AttributeMap.put("ENCHANT_STONE_SUCCESS_RATE", 143);
        AttributeMap.put("PERIOD", 144);
        AttributeMap.put("PERIOD_TICKET", 145);
        AttributeMap.put("DURABILITY", 146);
        AttributeMap.put("REPAIR", 147);
        AttributeMap.put("REPAIRPRICE", 148);
        AttributeMap.put("PRICE_BY_IP", 149);
        // 163 is put here, before the IAT_ block, so it is the first key holding 163.
        // IAT_CONSERVE_PROBABILITY below also maps to 163, so getKeyFromValue(attributeTypesMap,
        // 163) returns "SAVE_CHANCE_ARRENDAL".
        AttributeMap.put("SAVE_CHANCE_ARRENDAL", 163);
        AttributeMap.put("IAT_ITEM_NOTTRADE", 150);
        AttributeMap.put("IAT_ITEM_RANDOM_OPTION", 151);
        AttributeMap.put("IAT_INDUN_RESTRICT_VALUE", 152);
        AttributeMap.put("IAT_SKILL_MIN_LEVEL", 153);
        AttributeMap.put("IAT_SKILL_MAX_LEVEL", 154);
        AttributeMap.put("IAT_ITEMUSE_MIN_LEVEL", 155);
        AttributeMap.put("IAT_ITEMUSE_MAX_LEVEL", 156);
        AttributeMap.put("IAT_PRICE_BY_BADGE", 157);
        // No name is put for 158, so getKeyFromValue(attributeTypesMap, 158) scans every entry and
        // returns null.
        AttributeMap.put("IAT_PRODUCT_L_PLUS_RATE", 159);
        AttributeMap.put("IAT_PRODUCT_M_PLUS_RATE", 160);
        AttributeMap.put("IAT_PRODUCT_H_PLUS_RATE", 161);
        AttributeMap.put("IAT_PRODUCT_VH_PLUS_RATE", 162);
        // A second key for 163. The LinkedHashMap keeps it next to SAVE_CHANCE_ARRENDAL, so a
        // lookup by this name works, but a lookup by the number 163 never returns it.
        AttributeMap.put("IAT_CONSERVE_PROBABILITY", 163);
        AttributeMap.put("IAT_SPIRIT_WEAPON_EXP", 164);
        AttributeMap.put("IAT_SPIRIT_WEAPON_LEVEL", 165);
        AttributeMap.put("IAT_MELEE_ATTACK_FORCE_RATE", 166);
        AttributeMap.put("IAT_MISSILE_ATTACK_FORCE_RATE", 167);
        AttributeMap.put("IAT_MAGIC_ATTACK_FORCE_RATE", 168);
        AttributeMap.put("IAT_MAX_LIFE_RATE", 169);
        AttributeMap.put("IAT_UNTIL_LEVEL", 170);
        AttributeMap.put("IAT_SUCCESS_PROBABILITY_DEFAULT", 171);
        AttributeMap.put("IAT_PET_LEVEL1_MODEL", 172);
        AttributeMap.put("IAT_PET_LEVEL2_MODEL", 173);
        AttributeMap.put("IAT_PET_LEVEL3_MODEL", 174);
        AttributeMap.put("IAT_PVP_DEFENCE_RATE", 175);
        // 176 is the largest number in this table, above every entry in getAttributeMap, whose
        // largest is 163.
        AttributeMap.put("IAT_MAX_NUM", 176);
        // -1 is put last, so a scan for -1 through getKeyFromValue passes every other entry before
        // it reaches this one.
        AttributeMap.put("None", -1);

        return AttributeMap;
    }

    // Returns the first key (in iteration order) mapped to the given value, or null
    public static Object getKeyFromValue(Map hm, Object value) {
        // Works on any Map. For the two LinkedHashMap fields the scan follows insertion order; for
        // a TreeBidiMap it follows ascending key order. A BidiMap holds each value once, so order
        // changes the answer only for the LinkedHashMaps, where a number can have several names.
        // Each call is one pass over the keys, up to the match.
        for (Object o : hm.keySet()) {
            // equals is called on the stored value, not on the argument, so a null argument never
            // matches and the result is null. Types must match too: a Long such as 16L never
            // equals an Integer 16, so such an argument also gives null.
            if (hm.get(o).equals(value)) {
                // The key comes back as Object, so a caller using these tables has to cast it to
                // String.
                return o;
            }
        }
        // null is also the result for an empty map, because the loop body never runs.
        return null;
    }
}
