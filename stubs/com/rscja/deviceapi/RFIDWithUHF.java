/*
 * Stand-in for the UHF RFID reader device, which can't be had here. The system property rfid.tags
 * attaches the reader and fills its field: the tags' UIIs in hex (the PC word, then the EPC),
 * comma-separated, empty for no tag. Without it no reader is attached and getInstance() throws.
 */
package com.rscja.deviceapi;

public class RFIDWithUHF {

    private static final RFIDWithUHF READER = new RFIDWithUHF();

    private String[] field;
    private int next;
    private boolean powered;

    public static RFIDWithUHF getInstance() {
        String tags = System.getProperty("rfid.tags");
        if (tags == null) {
            throw new IllegalStateException("no UHF reader attached");
        }
        READER.field = tags.isEmpty() ? new String[0] : tags.split(",");
        READER.next = 0;
        return READER;
    }

    public boolean init() {
        powered = true;
        return true;
    }

    public boolean free() {
        powered = false;
        return true;
    }

    public String inventorySingleTag() {
        if (!powered || field.length == 0) {
            return null;
        }
        return field[next++ % field.length];
    }

    public String convertUiiToEPC(String uii) {
        int words = Integer.parseInt(uii.substring(0, 4), 16) >>> 11;
        return uii.substring(4, 4 + 4 * words);
    }

    public boolean setPower(int power) {
        return powered && power >= 5 && power <= 30;
    }
}
