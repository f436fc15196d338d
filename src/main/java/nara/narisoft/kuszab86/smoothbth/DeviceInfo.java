package nara.narisoft.kuszab86.smoothbth;

/**
 * A Bluetooth device as listed to the user: its name, address and whether it is paired.
 */
public class DeviceInfo {
    private final String name;
    private final String address;
    private final boolean paired;

    public DeviceInfo(String name, String address, boolean paired) {
        this.name = name;
        this.address = address;
        this.paired = paired;
    }

    public String getName() {
        return this.name;
    }

    public String getAddress() {
        return this.address;
    }

    public boolean isPaired() {
        return this.paired;
    }
}
