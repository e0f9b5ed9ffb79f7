/*
 * Converts between the game's little-endian binary item files and Java objects. parseFromFile
 * reads a struct class's static TYPE_STRUCTURE codes and STRING_LENGTH sizes, pairs each code by
 * position with one of the class's instance fields, and fills one new object per record until the
 * stream runs out. parseToFile walks the same codes to write the objects back. The small readers
 * and converters below swap byte order because DataInputStream and DataOutputStream are
 * big-endian. The getXNames helpers each parse one item file and collect ID-to-KoreanName pairs
 * into a map the caller supplies.
 */
package com.company;

import com.company.BuffScrollPack.BuffScrollStruct;
import com.company.ItemAccessoryPack.AccessoryStruct;
import com.company.ItemArmorPack.ArmorStruct;
import com.company.ItemCharmPack.CharmStruct;
import com.company.ItemCostume.CostumeStruct;
import com.company.ItemEtcPack.EtcStruct;
import com.company.ItemMount.MountStruct;
import com.company.ItemOptionPack.OptionStruct;
import com.company.ItemPetPack.PetStruct;
import com.company.ItemPortalScroll.PortalScrollStruct;
import com.company.ItemPotion.PotionStruct;
import com.company.ItemRecipePack.RecipeStruct;
import com.company.ItemShieldPack.ShieldStruct;
import com.company.ItemSocketPack.SocketStruct;
import com.company.ItemWeaponPack.WeaponStruct;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Static helpers shared by the editors: little-endian reads, fixed-width strings in the game's
 * charset, flag conversions, and the record reader and writer driven by a struct's
 * TYPE_STRUCTURE and STRING_LENGTH.
 */
public class AppMethods {
    // Korean Windows code page, used for every text field of the game's files.
    private static final Charset GAME_CHARSET = Charset.forName("MS949");

    /**
     * DataInputStream reads big-endian, so the four bytes are swapped afterwards; the file bytes
     * 01 00 00 00 give 1, not 16777216.
     */
    public static int readInt(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    /**
     * Same swap for two bytes: the file bytes 0A 00 give 10.
     */
    public static short readShort(DataInputStream in) throws IOException {
        return Short.reverseBytes(in.readShort());
    }

    /**
     * The four bytes are swapped as an int first and only then reinterpreted as float bits;
     * swapping after the conversion would scramble the value.
     */
    public static float readFloat(DataInputStream in) throws IOException {
        return Float.intBitsToFloat(readInt(in));
    }

    /**
     * Used just before DataOutputStream.writeFloat, which writes big-endian, so that the swapped
     * bit pattern lands on disk in little-endian order. The returned float only carries those bits
     * and means nothing as a number.
     */
    public static float reverseFloat(float value) {
        return Float.intBitsToFloat(Integer.reverseBytes(Float.floatToRawIntBits(value)));
    }

    // Reads exactly length bytes; the text ends at the first zero byte.
    public static String getString(int length, DataInputStream in) throws IOException {
        // The whole slot is consumed, even past the terminator, so the next field starts at the
        // right offset; a short read throws EOFException.
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        int end = 0;
        while (end < length && bytes[end] != 0) end++;
        return new String(bytes, 0, end, GAME_CHARSET);
    }

    // The string's bytes, cut or zero-padded to exactly length.
    public static byte[] stringToBt(String text, int length) {
        // A null string becomes an empty array, so its slot is written as all zero bytes.
        byte[] bytes = text == null ? new byte[0] : text.getBytes(GAME_CHARSET);
        // Arrays.copyOf pads with zeros when the text is shorter, which also supplies the
        // terminator getString looks for, and truncates when the text is longer.
        return Arrays.copyOf(bytes, length);
    }

    public static int boolToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Any non-zero value counts as true, so a flag stored as 2 reads as set but is written back as
     * 1 by boolToInt.
     */
    public static boolean intToBool(int value) {
        return value != 0;
    }

    public static byte boolToByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    public static boolean byteToBool(byte value) {
        return value != 0;
    }

    // One more than the highest ID: the int field ID or m_ID, else the record's first int field.
    public static <T> int highestID(ObservableList<T> list) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, InstantiationException {
        // Starting at 0 means an empty list yields 1, and IDs at or below zero never raise the
        // result.
        int highest = 0;
        for (T item : list) {
            // The ID field is looked up from each item's runtime class, so every object is read
            // through its own declared field.
            highest = Math.max(highest, idField(item.getClass()).getInt(item));
        }
        // Example: IDs 4, 9 and 7 give 10.
        return highest + 1;
    }

    private static Field idField(Class<?> type) {
        // Only non-static int fields declared directly on the class are considered; inherited
        // fields are not seen.
        Field id = null;
        for (Field field : type.getDeclaredFields()) {
            if (field.getType() != int.class || Modifier.isStatic(field.getModifiers())) continue;
            boolean named = field.getName().equals("ID") || field.getName().equals("m_ID");
            // The first int field is kept as a fallback until a field named ID or m_ID turns up,
            // which then wins and ends the search.
            if (id == null || named) id = field;
            if (named) break;
        }
        // setAccessible lets getInt read the private fields that the struct classes declare.
        id.setAccessible(true);
        return id;
    }

    // The fields stored in the file: the first TYPE_STRUCTURE.length instance fields, in order.
    private static List<Field> fileFields(Class<?> type, Integer[] codes) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            // Fields past the code count are left out, so a struct may declare extra instance
            // fields after its file fields.
            if (fields.size() == codes.length) break;
            // Static fields, TYPE_STRUCTURE and STRING_LENGTH among them, are skipped so they
            // never take a position.
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    /**
     * Records are appended to the list as given, and nothing already in it is removed. The class
     * needs a public no-argument constructor for newInstance, plus public static TYPE_STRUCTURE
     * and STRING_LENGTH arrays for getField.
     */
    public static <T> void parseFromFile(ObservableList<T> list, Class<T> type, String path) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        Integer[] codes = (Integer[]) type.getField("TYPE_STRUCTURE").get(null);
        Integer[] lengths = (Integer[]) type.getField("STRING_LENGTH").get(null);
        List<Field> fields = fileFields(type, codes);
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            while (true) {
                T item = type.newInstance();
                // Counts the strings read so far in this record, so the n-th code 1 takes the n-th
                // STRING_LENGTH entry; it restarts at zero for each record.
                int string = 0;
                try {
                    for (int i = 0; i < codes.length; i++) {
                        Field field = fields.get(i);
                        // Code 3 reads one byte and code 9 reads eight swapped bytes; a code not
                        // listed here reads nothing and leaves the field at its default.
                        switch (codes[i]) {
                            case 0 -> field.setInt(item, readInt(in));
                            // Example with BuffScrollStruct: its first code 1 takes lengths[0] =
                            // 50 bytes for Name, the second takes 50 for KoreanName, and the third
                            // takes 52 for ImageName.
                            case 1 -> field.set(item, getString(lengths[string++], in));
                            case 2 -> field.setFloat(item, readFloat(in));
                            case 3 -> field.setByte(item, in.readByte());
                            case 4 -> field.setShort(item, readShort(in));
                            case 9 -> field.setLong(item, Long.reverseBytes(in.readLong()));
                        }
                    }
                } catch (IOException endOfFile) {
                    return; // a partial last record is dropped
                }
                // Only a record whose every field was read reaches the list.
                list.add(item);
            }
        }
    }

    /**
     * Writes each item in list order, with the same pairing of codes to fields as parseFromFile.
     * The file at path is created or overwritten, and try-with-resources closes the stream, which
     * flushes the buffer.
     */
    public static <T> void parseToFile(ObservableList<T> list, Class<T> type, String path) throws IOException, IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchFieldException {
        Integer[] codes = (Integer[]) type.getField("TYPE_STRUCTURE").get(null);
        Integer[] lengths = (Integer[]) type.getField("STRING_LENGTH").get(null);
        List<Field> fields = fileFields(type, codes);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {
            for (T item : list) {
                int string = 0;
                for (int i = 0; i < codes.length; i++) {
                    Field field = fields.get(i);
                    switch (codes[i]) {
                        case 0 -> out.writeInt(Integer.reverseBytes(field.getInt(item)));
                        // The string is cut or padded to its STRING_LENGTH slot, which keeps every
                        // record the same size.
                        case 1 -> out.write(stringToBt((String) field.get(item), lengths[string++]));
                        case 2 -> out.writeFloat(reverseFloat(field.getFloat(item)));
                        // A single byte has no byte order, so it is written as is.
                        case 3 -> out.writeByte(field.getByte(item));
                        case 4 -> out.writeShort(Short.reverseBytes(field.getShort(item)));
                        case 9 -> out.writeLong(Long.reverseBytes(field.getLong(item)));
                    }
                }
            }
        }
    }

    // Reads an item file and puts each record's ID with its KoreanName into names.
    private static <T> void getNames(HashMap<Integer, String> names, Class<T> type, String path) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        // A fresh list is used, so only this file's records are added to names.
        ObservableList<T> items = FXCollections.observableArrayList();
        parseFromFile(items, type, path);
        // getDeclaredField needs ID and KoreanName declared on the class itself; inherited fields
        // are not found.
        Field id = type.getDeclaredField("ID");
        Field koreanName = type.getDeclaredField("KoreanName");
        id.setAccessible(true);
        koreanName.setAccessible(true);
        for (T item : items) {
            // A later record with the same ID replaces the earlier name, and any entry the caller
            // already had under that ID is overwritten too.
            names.put(id.getInt(item), (String) koreanName.get(item));
        }
    }

    /**
     * These file paths, with or without the leading ".\\", are relative and resolve against the
     * process working directory.
     */
    public static void getArmorsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, ArmorStruct.class, "itemarmor.bin");
    }

    public static void getWeaponsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, WeaponStruct.class, "itemweapon.bin");
    }

    public static void getShieldsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, ShieldStruct.class, "itemshield.bin");
    }

    public static void getPotionsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, PotionStruct.class, ".\\itempotion.bin");
    }

    public static void getEtcNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, EtcStruct.class, ".\\itemetc.bin");
    }

    public static void getMountsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, MountStruct.class, "itemmount.bin");
    }

    public static void getPetsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, PetStruct.class, "itempet.bin");
    }

    public static void getPortalScrollsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, PortalScrollStruct.class, ".\\itemscroll.bin");
    }

    public static void getBlueprintsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, RecipeStruct.class, "itemrecipe.bin");
    }

    public static void getOptionsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, OptionStruct.class, ".\\itemoption.bin");
    }

    public static void getBuffScrollsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, BuffScrollStruct.class, ".\\itembuffscroll.bin");
    }

    public static void getSocketsNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, SocketStruct.class, ".\\itemsocket.bin");
    }

    public static void getAccessoryNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, AccessoryStruct.class, "itemaccessory.bin");
    }

    public static void getTalismansNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, CharmStruct.class, ".\\itemcharm.bin");
    }

    public static void getCostumesNames(HashMap<Integer, String> names) throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        getNames(names, CostumeStruct.class, "itemcostume.bin");
    }
}
