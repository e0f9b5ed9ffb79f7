/*
 * Checks the shared helpers in AppMethods and TypesMap against byte layouts built with
 * FxTestSupport.Bytes. It covers number and string reads, flag conversions, the option-name map in
 * both directions, and highestID over three record types and an empty list. The round-trip test
 * writes a file of AllCodes records and parses it into an observable list, using the type codes
 * and string lengths declared on the class. It then writes the list back and compares the bytes.
 */
package com.company;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.ItemArmorPack.ArmorStruct;
import com.company.EtcDetailsPack.EtcDetailsStruct;
import com.company.PortalPack.PortalStruct;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import org.junit.jupiter.api.Test;

class AppMethodsTest {

    /** A record with one field of every type code, and a display field that is not stored. */
    public static class AllCodes {
        /**
         * One code per stored field, in field order, matching the order of the Bytes calls in the
         * round-trip test: int, string, float, byte, short, long, string. The seven codes cover
         * only the first seven fields, so displayOnly is neither read nor written.
         */
        public static final Integer[] TYPE_STRUCTURE = {0, 1, 2, 3, 4, 9, 1};
        /**
         * Lengths of the string fields in the order they occur: text takes 6 bytes and tail takes
         * 4. A record is therefore 4+6+4+1+2+8+4 = 29 bytes.
         */
        public static final Integer[] STRING_LENGTH = {6, 4};
        int number;
        String text;
        float ratio;
        byte flag;
        short small;
        long big;
        String tail;
        String displayOnly = "shown";
    }

    private static DataInputStream in(byte[] bytes) {
        return new DataInputStream(new ByteArrayInputStream(bytes));
    }

    @Test
    void optionNineteenIsDivineResistanceBothWays() {
        assertEquals(Integer.valueOf(19), TypesMap.getOptionTypesMap().get("Divine resistance"));
        assertEquals("Divine resistance", TypesMap.getOptionTypesMapInv().get(19));
        assertEquals("Blazing resistance", TypesMap.getOptionTypesMapInv().get(16));
    }

    @Test
    void numbersAreLittleEndianAndThrowAtEndOfFile() throws Exception {
        // After the int, short, float and byte are written, the first three are read back. The
        // single byte left is too short for an int, so the fourth read must throw EOFException.
        DataInputStream in = in(new FxTestSupport.Bytes().i(0x12345678).s(-2).f(1.5f).b(1).bytes());
        assertEquals(0x12345678, AppMethods.readInt(in));
        assertEquals(-2, AppMethods.readShort(in));
        assertEquals(1.5f, AppMethods.readFloat(in));
        assertThrows(EOFException.class, () -> AppMethods.readInt(in));
        // 1.5f has the bits 0x3FC00000, and reverseFloat swaps their byte order.
        assertEquals(Float.intBitsToFloat(0x0000C03F), AppMethods.reverseFloat(1.5f));
    }

    @Test
    void stringsEndAtTheZeroByteAndArePaddedOrCut() throws Exception {
        // The text sits in an 8-byte field followed by 'x'. Reading 'x' next shows that getString
        // consumes the whole field, not just the bytes up to the zero byte.
        DataInputStream in = in(new FxTestSupport.Bytes().str("갑옷", 8).b('x').bytes());
        assertEquals("갑옷", AppMethods.getString(8, in));
        assertEquals('x', in.readByte());
        // stringToBt pads with zero bytes up to the width and cuts longer text at it. The
        // non-ASCII case must match the bytes Bytes.str makes for the same text.
        assertArrayEquals(new byte[]{'a', 'b', 0, 0}, AppMethods.stringToBt("ab", 4));
        assertArrayEquals(new byte[]{'a', 'b'}, AppMethods.stringToBt("abcd", 2));
        assertArrayEquals(new FxTestSupport.Bytes().str("갑옷", 6).bytes(), AppMethods.stringToBt("갑옷", 6));
    }

    @Test
    void flagsReadAnyNonZeroAsTrue() {
        assertEquals(1, AppMethods.boolToInt(true));
        assertEquals(0, AppMethods.boolToByte(false));
        // Any non-zero value counts as true, here 7 and the byte -1.
        assertTrue(AppMethods.intToBool(7));
        assertTrue(AppMethods.byteToBool((byte) -1));
        assertEquals(false, AppMethods.intToBool(0));
    }

    @Test
    void fileReadAndWrittenBackGivesTheSameBytes() throws Exception {
        byte[] record1 = new FxTestSupport.Bytes().i(-7).str("이름", 6).f(2.25f).b(0x80).s(300).l(1L << 40).str("ab", 4).bytes();
        byte[] record2 = new FxTestSupport.Bytes().i(9).str("z", 6).f(-1f).b(0).s(-1).l(-3).str("", 4).bytes();
        // The three trailing bytes are fewer than the 29 a record needs, so parsing yields two
        // records and only those are written back.
        byte[] file = concat(concat(record1, record2), new byte[]{1, 2, 3}); // a partial last record
        FxTestSupport.write("allcodes.bin", file);

        ObservableList<AllCodes> list = FXCollections.observableArrayList();
        AppMethods.parseFromFile(list, AllCodes.class, "allcodes.bin");
        assertEquals(2, list.size());
        AllCodes first = list.get(0);
        assertEquals(-7, first.number);
        assertEquals("이름", first.text);
        assertEquals(2.25f, first.ratio);
        assertEquals((byte) 0x80, first.flag);
        assertEquals(300, first.small);
        assertEquals(1L << 40, first.big);
        assertEquals("ab", first.tail);
        // displayOnly has no type code, so parsing leaves its initial value.
        assertEquals("shown", first.displayOnly);

        AppMethods.parseToFile(list, AllCodes.class, "allcodes-out.bin");
        assertArrayEquals(concat(record1, record2), FxTestSupport.read("allcodes-out.bin"));
    }

    @Test
    void highestIdIsOneMoreThanTheLargestId() throws Exception {
        ObservableList<EtcDetailsStruct> details = FXCollections.observableArrayList(new EtcDetailsStruct(), new EtcDetailsStruct());
        // m_EtcItemID is larger but is not counted, so the result comes from m_ID: 41 + 1 = 42.
        details.get(0).m_ID = 41;
        details.get(0).m_EtcItemID = 99;
        details.get(1).m_ID = 7;
        assertEquals(42, AppMethods.highestID(details));

        ObservableList<ArmorStruct> armors = FXCollections.observableArrayList(new ArmorStruct());
        armors.get(0).setDisable(90);
        // The Disable value of 90 is ignored, and ID 3 gives 4.
        armors.get(0).setID(3);
        assertEquals(4, AppMethods.highestID(armors));

        ObservableList<PortalStruct> portals = FXCollections.observableArrayList(new PortalStruct(), new PortalStruct());
        // Portal records are counted by m_Type: the largest is 12, so the result is 13.
        portals.get(0).setM_Type(5);
        portals.get(1).setM_Type(12);
        assertEquals(13, AppMethods.highestID(portals));

        ObservableList<AllCodes> none = FXCollections.observableArrayList();
        // An empty list gives 1.
        assertEquals(1, AppMethods.highestID(none));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] joined = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, joined, a.length, b.length);
        return joined;
    }
}
