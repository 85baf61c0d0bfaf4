// Stand-in for the e-bike, for Robolectric tests (and anything else run under Robolectric). It is one
// bike with its own state: it advertises under its device code and MAC with the service of BleConstants
// (ShadowBluetoothLeScanner), accepts the app's GATT connection (ShadowBluetoothDevice's connection
// interceptor, ShadowBluetoothGatt), exposes the service with the write and notify characteristics and
// the notify characteristic's CCCD, and answers every frame the app writes from that state:
//   0003 (query)  -> an 8001 report of the asked data points ("00" = all of them);
//   0002 (set)    -> the state changes and the changed points are reported back (2C/2D change the
//                    password and report 2E; 42 resets the drive parameters and reports them);
//   000C, 000D, 001B (01 packet, 02 check, 03 last packet), 0010 -> the firmware-update replies the
//                    app waits for (status, progress of phase 01 and 02, then the result).
// Frames are hex text as com.quamenix.blelib.helper.BleManager describes them: the app writes
// sequence (4 bytes) + function code + length + payload, the bike answers sequence + the sequence it
// answers + function code + length + payload; both cut to the MTU and AES-encrypted under the same
// rule as BleManager (only once BleConstants.BleAesKey holds a real key). Data point ids and contents
// are those RideFragment reads. Answers and reports are posted to the main looper, so tests idle it
// (shadowOf(getMainLooper()).idle()).
//
// Use: FakeBike bike = FakeBike.putInRange();  (Bluetooth on, BLE permissions granted, bike advertising)
//      bike.pushSpeed(23.5); bike.pushBattery(80); bike.pushReport(FakeBike.DP_LIGHT) ...
package com.quamenix.bike;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quamenix.blelib.BleConstants;
import com.quamenix.blelib.utils.AesUtil;
import com.quamenix.blelib.utils.BleStringUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class FakeBike {
    public static final String DEFAULT_DEVICE_CODE = "QMX2401000001";
    public static final String DEFAULT_MAC = "D0:2E:AB:10:20:30";

    // Data points (as RideFragment reads them).
    public static final int DP_POWER = 0x01;            // bool
    public static final int DP_BATTERY_1 = 0x02;        // value, %
    public static final int DP_BATTERY_2 = 0x03;        // value, % (only with a second battery)
    public static final int DP_LEVEL = 0x04;            // enum
    public static final int DP_FIND_BIKE = 0x05;        // bool
    public static final int DP_SPEED = 0x06;            // value, 0.1 km/h
    public static final int DP_TRIP = 0x07;             // value, 0.1 km
    public static final int DP_ENDURANCE = 0x08;        // value, 0.1 km
    public static final int DP_CADENCE = 0x09;          // value, rpm
    public static final int DP_MOTOR_POWER = 0x0A;      // value, W
    public static final int DP_UNIT = 0x0B;             // enum, 0 km, 1 mile
    public static final int DP_HUMAN_POWER = 0x0C;      // value, W
    public static final int DP_WALK_ASSIST = 0x0D;      // enum, 1 walk assist running
    public static final int DP_LIGHT = 0x0E;            // bool
    public static final int DP_CONTROLLER_ERROR = 0x10; // bitmap, 4 bytes
    public static final int DP_DISPLAY_ERROR = 0x11;    // bitmap, 1 byte
    public static final int DP_CONTROLLER_INFO = 0x12;  // string, JSON
    public static final int DP_DISPLAY_INFO = 0x13;     // string, JSON
    public static final int DP_ODO = 0x14;              // value, 0.1 km
    public static final int DP_BATTERY_INFO = 0x15;     // string, JSON
    public static final int DP_LEVEL_NAMES = 0x16;      // string, JSON
    public static final int DP_SENSOR = 0x17;           // enum, 1 torque
    public static final int DP_VENDOR = 0x18;           // string
    public static final int DP_OTA_SUPPORT = 0x19;      // bitmap, bit0 controller, bit1 display
    public static final int DP_RIDE_REPORT = 0x1A;      // string, JSON (pushed only)
    public static final int DP_BATTERY_1_SYSTEM = 0x28; // string, JSON
    public static final int DP_SET_PASSWORD = 0x2C;     // string, JSON (set only)
    public static final int DP_DELETE_PASSWORD = 0x2D;  // string (set only)
    public static final int DP_PASSWORD = 0x2E;         // string, JSON
    public static final int DP_RIDE_DATA = 0x2F;        // bool
    public static final int DP_MOMENT = 0x3A;           // raw
    public static final int DP_BUS_CURRENT = 0x3B;      // raw
    public static final int DP_SLEEP_TIME = 0x3D;       // value, s
    public static final int DP_RESET = 0x42;            // value (set only)
    public static final int DP_BUS_CURRENT_PERCENT = 0x51; // raw (instead of 3B, see setCurrentInPercent)
    public static final int DP_BATTERY_2_SYSTEM = 0x52; // string, JSON
    public static final int DP_WALK = 0x5A;             // bitmap, 1 byte

    private static final String TYPE_RAW = "00";
    private static final String TYPE_BOOL = "01";
    private static final String TYPE_VALUE = "02";
    private static final String TYPE_STRING = "03";
    private static final String TYPE_ENUM = "04";
    private static final String TYPE_BITMAP = "05";

    private static final String DEFAULT_MOMENT = "0514A00128A0013CA00150A00164A001";
    private static final String DEFAULT_BUS_CURRENT = "05003C005A00780096" + "00B4";
    private static final String DEFAULT_BUS_CURRENT_PERCENT = "05506070" + "8090";

    private static final UUID SERVICE_UUID = UUID.fromString(BleConstants.BleServiceUUID);
    private static final UUID WRITE_UUID = UUID.fromString(BleConstants.BleWriteUUID);
    private static final UUID NOTIFY_UUID = UUID.fromString(BleConstants.BleNotifyUUID);
    private static final UUID CCCD_UUID = UUID.fromString(BleConstants.BleWriteDescriptUUID);
    private static final String AES_KEY = usableKey(BleConstants.BleAesKey);

    private final String deviceCode;
    private final String mac;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Data point id -> type (2 hex) + value (hex). */
    private final Map<Integer, String[]> state = new TreeMap<>();
    private final List<String> receivedFrames = new ArrayList<>();
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic writeCharacteristic;
    private final BluetoothGattCharacteristic notifyCharacteristic;

    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private boolean connected;
    private boolean notifying;
    private int mtu = 23;
    private int sequence;
    private byte[] writeBuffer = new byte[0];
    private String otaReplyStatus = "00";
    private long otaFileLength;
    private long otaReceived;
    private int otaPackets;

    private FakeBike(String deviceCode, String mac) {
        this.deviceCode = deviceCode;
        this.mac = mac;
        service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeCharacteristic = new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCharacteristic = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(writeCharacteristic);
        service.addCharacteristic(notifyCharacteristic);
        setDefaults();
    }

    /** The default bike in range: see putInRange(deviceCode, mac). */
    public static FakeBike putInRange() {
        return putInRange(DEFAULT_DEVICE_CODE, DEFAULT_MAC);
    }

    /**
     * Puts a bike in range of the phone in one call: Bluetooth LE present and on, the app's Bluetooth
     * and location permissions granted, the bike advertising (in scans running now and later) and
     * ready to accept a connection.
     */
    public static FakeBike putInRange(String deviceCode, String mac) {
        FakeBike bike = new FakeBike(deviceCode, mac);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(deviceCode);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setGattConnectionInterceptor(bike::onNewGattConnection);

        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(bike.advertisement()), -55,
                SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanCallback callback = scan.scanCallback();
            if (callback != null && matches(scan.scanFilters(), result)) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        return bike;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getMac() {
        return mac;
    }

    /** The app is connected and has turned notifications on. */
    public boolean isConnected() {
        return connected && notifying;
    }

    /** Every frame the app has written, whole and decrypted, as hex text. */
    public List<String> getReceivedFrames() {
        return Collections.unmodifiableList(receivedFrames);
    }

    public boolean isPowerOn() {
        return "01".equals(getDpValue(DP_POWER));
    }

    public boolean isLightOn() {
        return "01".equals(getDpValue(DP_LIGHT));
    }

    public boolean isFindBikeOn() {
        return "01".equals(getDpValue(DP_FIND_BIKE));
    }

    public int getLevel() {
        return Integer.parseInt(getDpValue(DP_LEVEL), 16);
    }

    /** A data point's value as hex, null when the bike has none. */
    public String getDpValue(int dpId) {
        String[] dp = state.get(dpId);
        return dp == null ? null : dp[1];
    }

    /** Sets a data point (type: "00" raw, "01" bool, "02" value, "03" string, "04" enum, "05" bitmap). */
    public void setDp(int dpId, String type, String valueHex) {
        state.put(dpId, new String[]{type, valueHex.toUpperCase(Locale.US)});
    }

    public void setValue(int dpId, long value) {
        setDp(dpId, TYPE_VALUE, String.format(Locale.US, "%08X", value));
    }

    public void setBool(int dpId, boolean on) {
        setDp(dpId, TYPE_BOOL, on ? "01" : "00");
    }

    public void setEnum(int dpId, int value) {
        setDp(dpId, TYPE_ENUM, String.format(Locale.US, "%02X", value));
    }

    public void setString(int dpId, String text) {
        setDp(dpId, TYPE_STRING, BleStringUtils.bytesToString(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A second battery at this charge (0 removes it). */
    public void setSecondBattery(int percent) {
        if (percent > 0) {
            setValue(DP_BATTERY_2, percent);
        } else {
            state.remove(DP_BATTERY_2);
        }
    }

    /** Current limits as percentages (data point 51) instead of 2-byte values (3B). */
    public void setCurrentInPercent(boolean isPercent) {
        state.remove(DP_BUS_CURRENT);
        state.remove(DP_BUS_CURRENT_PERCENT);
        if (isPercent) {
            setDp(DP_BUS_CURRENT_PERCENT, TYPE_RAW, DEFAULT_BUS_CURRENT_PERCENT);
        } else {
            setDp(DP_BUS_CURRENT, TYPE_RAW, DEFAULT_BUS_CURRENT);
        }
    }

    /** The status of every firmware-update reply from now on ("00" ok, else the error code). */
    public void setOtaReplyStatus(String status) {
        otaReplyStatus = status;
    }

    /** Firmware data packets received in this update. */
    public int getOtaPacketCount() {
        return otaPackets;
    }

    /** Reports these data points by itself, with their current values. */
    public void pushReport(int... dpIds) {
        List<Integer> ids = new ArrayList<>();
        for (int id : dpIds) {
            ids.add(id);
        }
        report(0, ids);
    }

    /** A live speed report, km/h. */
    public void pushSpeed(double kmh) {
        setValue(DP_SPEED, Math.round(kmh * 10));
        pushReport(DP_SPEED);
    }

    /** A live battery report, % (battery 1). */
    public void pushBattery(int percent) {
        setValue(DP_BATTERY_1, percent);
        pushReport(DP_BATTERY_1);
    }

    /** A live ride report: speed, this ride's distance, range left, cadence, rider's and motor's power. */
    public void pushRide(double kmh, double tripKm, double rangeKm, int cadenceRpm, int riderWatts, int motorWatts) {
        setValue(DP_SPEED, Math.round(kmh * 10));
        setValue(DP_TRIP, Math.round(tripKm * 10));
        setValue(DP_ENDURANCE, Math.round(rangeKm * 10));
        setValue(DP_CADENCE, cadenceRpm);
        setValue(DP_HUMAN_POWER, riderWatts);
        setValue(DP_MOTOR_POWER, motorWatts);
        pushReport(DP_SPEED, DP_TRIP, DP_ENDURANCE, DP_CADENCE, DP_HUMAN_POWER, DP_MOTOR_POWER);
    }

    /** Faults: bit n of controllerBits is CheckCode "powerBit<n>", of displayBits "electronicBit<n>". */
    public void pushErrors(long controllerBits, int displayBits) {
        setDp(DP_CONTROLLER_ERROR, TYPE_BITMAP, String.format(Locale.US, "%08X", controllerBits));
        setDp(DP_DISPLAY_ERROR, TYPE_BITMAP, String.format(Locale.US, "%02X", displayBits));
        pushReport(DP_CONTROLLER_ERROR, DP_DISPLAY_ERROR);
    }

    /**
     * The report of a ride just ended, JSON start, end (epoch seconds or "yyyy-MM-dd HH:mm:ss"), odo
     * (km), time (s), max_speed, avg_speed (km/h), human, motor (%), calories.
     */
    public void pushRideReport(String json) {
        setString(DP_RIDE_REPORT, json);
        pushReport(DP_RIDE_REPORT);
        state.remove(DP_RIDE_REPORT);
    }

    /** The link drops, as when the bike goes out of range; it can be connected again. */
    public void dropLink() {
        if (gatt != null && connected) {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.notifyDisconnection(mac);
        }
    }

    private void setDefaults() {
        setBool(DP_POWER, false);
        setValue(DP_BATTERY_1, 90);
        setEnum(DP_LEVEL, 1);
        setBool(DP_FIND_BIKE, false);
        setValue(DP_SPEED, 0);
        setValue(DP_TRIP, 0);
        setValue(DP_ENDURANCE, 650);
        setValue(DP_CADENCE, 0);
        setValue(DP_MOTOR_POWER, 0);
        setEnum(DP_UNIT, 0);
        setValue(DP_HUMAN_POWER, 0);
        setEnum(DP_WALK_ASSIST, 0);
        setBool(DP_LIGHT, false);
        setDp(DP_CONTROLLER_ERROR, TYPE_BITMAP, "00000000");
        setDp(DP_DISPLAY_ERROR, TYPE_BITMAP, "00");
        setString(DP_CONTROLLER_INFO,
                "{\"hard_ver\":\"QXC-H1.0\",\"soft_ver\":\"QXC-S1.0.01\",\"cusm_code\":\"QMX00001\",\"para_ver\":\"QXC-P1.0.01\"}");
        setString(DP_DISPLAY_INFO,
                "{\"hard_ver\":\"QXD-H1.0\",\"soft_ver\":\"QXD-S1.0.01\",\"cusm_code\":\"QMX00001\",\"para_ver\":\"QXD-P1.0.01\"}");
        setValue(DP_ODO, 12345);
        setString(DP_BATTERY_INFO,
                "{\"batt_1\":{\"cycle\":\"36\",\"capacity\":\"14.5\",\"SOH\":\"97\",\"rem_cap\":\"13.0\",\"temp\":\"23\"}}");
        setString(DP_LEVEL_NAMES,
                "{\"walk\":\"WALK\",\"level0\":\"OFF\",\"level1\":\"ECO\",\"level2\":\"TOUR\",\"level3\":\"SPORT\",\"level4\":\"TURBO\",\"level5\":\"BOOST\"}");
        setEnum(DP_SENSOR, 1);
        setString(DP_VENDOR, "Quamenix");
        setDp(DP_OTA_SUPPORT, TYPE_BITMAP, "03");
        setString(DP_BATTERY_1_SYSTEM,
                "{\"batt_1\":{\"soft_ver\":\"QXB-S1.02\",\"hard_ver\":\"QXB-H1.0\",\"sn\":\"B2401000123\",\"type\":\"36V 14.5Ah\"}}");
        setString(DP_PASSWORD, "{\"passid\":\"\",\"pass\":\"\"}");
        setBool(DP_RIDE_DATA, false);
        setDp(DP_MOMENT, TYPE_RAW, DEFAULT_MOMENT);
        setDp(DP_BUS_CURRENT, TYPE_RAW, DEFAULT_BUS_CURRENT);
        setValue(DP_SLEEP_TIME, 600);
        setDp(DP_WALK, TYPE_BITMAP, "01");
    }

    /** Flags, the service's 16-bit UUID and the device code as complete local name. */
    private byte[] advertisement() {
        byte[] name = deviceCode.getBytes(StandardCharsets.UTF_8);
        int uuid16 = (int) (SERVICE_UUID.getMostSignificantBits() >>> 32) & 0xFFFF;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(3);
        out.write(0x03);
        out.write(uuid16 & 0xFF);
        out.write(uuid16 >> 8);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        return out.toByteArray();
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** A new GATT client of this bike: give it the service and stand between it and the app. */
    private void onNewGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(newGatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notifyCharacteristic);
        gatt = newGatt;
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Relay(newGatt, appCallback));
        connected = false;
        notifying = false;
        mtu = 23;
        writeBuffer = new byte[0];
        handler.post(() -> {
            if (gatt == newGatt) {
                shadowGatt.notifyConnection(mac);
            }
        });
    }

    /** Passes the GATT callbacks on to the app and takes what the app writes. */
    private final class Relay extends BluetoothGattCallback {
        private final BluetoothGatt relayGatt;
        private final BluetoothGattCallback app;

        Relay(BluetoothGatt relayGatt, BluetoothGattCallback app) {
            this.relayGatt = relayGatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (relayGatt == gatt) {
                connected = newState == BluetoothProfile.STATE_CONNECTED;
                if (!connected) {
                    notifying = false;
                }
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            if (relayGatt == gatt && status == BluetoothGatt.GATT_SUCCESS) {
                mtu = Math.min(newMtu, 517);
            }
            app.onMtuChanged(g, newMtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (relayGatt == gatt && CCCD_UUID.equals(descriptor.getUuid())) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            if (relayGatt == gatt && connected && WRITE_UUID.equals(characteristic.getUuid())) {
                onWrite(value);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }
    }

    private void onWrite(byte[] chunk) {
        byte[] joined = Arrays.copyOf(writeBuffer, writeBuffer.length + chunk.length);
        System.arraycopy(chunk, 0, joined, writeBuffer.length, chunk.length);
        writeBuffer = joined;
        while (true) {
            String frame = takeFrame();
            if (frame == null) {
                return;
            }
            receivedFrames.add(frame);
            answer(frame);
        }
    }

    /** The first whole frame the app wrote (sequence, code, length, payload), or null. */
    private String takeFrame() {
        int headSize = AES_KEY != null ? 16 : 8;
        if (writeBuffer.length < headSize) {
            return null;
        }
        byte[] head = decode(Arrays.copyOf(writeBuffer, headSize));
        if (head == null) {
            writeBuffer = new byte[0];
            return null;
        }
        int length = ((head[6] & 0xFF) << 8) | (head[7] & 0xFF);
        int frameSize = AES_KEY != null ? (8 + length + 15) / 16 * 16 : 8 + length;
        if (writeBuffer.length < frameSize) {
            return null;
        }
        byte[] frame = decode(Arrays.copyOf(writeBuffer, frameSize));
        writeBuffer = Arrays.copyOfRange(writeBuffer, frameSize, writeBuffer.length);
        return frame == null ? null : BleStringUtils.bytesToString(Arrays.copyOf(frame, 8 + length));
    }

    private void answer(String frame) {
        int ackSequence = (int) Long.parseLong(frame.substring(0, 8), 16);
        String code = frame.substring(8, 12);
        String payload = frame.substring(16);
        switch (code) {
            case "0003":
                query(ackSequence, payload);
                break;
            case "0002":
                set(ackSequence, payload);
                break;
            case "000C":
                otaReceived = 0;
                otaPackets = 0;
                reply(ackSequence, "000C", payload.substring(0, 4) + otaReplyStatus);
                break;
            case "000D":
                // device id, type, version (16 bytes), file length (4 bytes), CRC (4 bytes)
                otaFileLength = Long.parseLong(payload.substring(36, 44), 16);
                otaReceived = 0;
                reply(ackSequence, "000D", payload.substring(0, 4) + otaReplyStatus);
                break;
            case "001B":
                otaData(ackSequence, payload);
                break;
            case "0010":
                reply(0, "001B", payload.substring(0, 4) + "04" + "02" + "32");
                reply(0, "001B", payload.substring(0, 4) + "04" + "02" + "64");
                reply(ackSequence, "0010", payload.substring(0, 4) + otaReplyStatus);
                break;
            default:
                break;
        }
    }

    /** 0003: payload "00" asks for everything, else one data point id a byte. */
    private void query(int ackSequence, String payload) {
        List<Integer> ids = new ArrayList<>();
        if ("00".equals(payload)) {
            ids.addAll(state.keySet());
        } else {
            for (int i = 0; i + 2 <= payload.length(); i += 2) {
                ids.add(Integer.parseInt(payload.substring(i, i + 2), 16));
            }
        }
        report(ackSequence, ids);
    }

    /** 0002: data points id, type, length (2 bytes), value; changes state and reports it. */
    private void set(int ackSequence, String payload) {
        Set<Integer> changed = new LinkedHashSet<>();
        int i = 0;
        while (i + 8 <= payload.length()) {
            int id = Integer.parseInt(payload.substring(i, i + 2), 16);
            String type = payload.substring(i + 2, i + 4);
            int length = Integer.parseInt(payload.substring(i + 4, i + 8), 16);
            String value = payload.substring(i + 8, Math.min(payload.length(), i + 8 + length * 2));
            i += 8 + length * 2;
            switch (id) {
                case DP_SET_PASSWORD: {
                    JSONObject json = JSON.parseObject(text(value));
                    JSONObject password = new JSONObject();
                    password.put("passid", json.getString("pass_id"));
                    password.put("pass", json.getString("pass").trim());
                    setString(DP_PASSWORD, password.toJSONString());
                    changed.add(DP_PASSWORD);
                    break;
                }
                case DP_DELETE_PASSWORD:
                    setString(DP_PASSWORD, "{\"passid\":\"\",\"pass\":\"\"}");
                    changed.add(DP_PASSWORD);
                    break;
                case DP_RESET:
                    setDp(DP_MOMENT, TYPE_RAW, DEFAULT_MOMENT);
                    changed.add(DP_MOMENT);
                    if (state.containsKey(DP_BUS_CURRENT_PERCENT)) {
                        setDp(DP_BUS_CURRENT_PERCENT, TYPE_RAW, DEFAULT_BUS_CURRENT_PERCENT);
                        changed.add(DP_BUS_CURRENT_PERCENT);
                    } else {
                        setDp(DP_BUS_CURRENT, TYPE_RAW, DEFAULT_BUS_CURRENT);
                        changed.add(DP_BUS_CURRENT);
                    }
                    break;
                default:
                    setDp(id, type, value);
                    changed.add(id);
                    break;
            }
        }
        report(ackSequence, new ArrayList<>(changed));
    }

    /** 001B: device id, type, step (01 packet, 02 check, 03 last packet), then the step's data. */
    private void otaData(int ackSequence, String payload) {
        String device = payload.substring(0, 4);
        String step = payload.substring(4, 6);
        switch (step) {
            case "01":
                // packet number (4 bytes), data
                otaPackets++;
                otaReceived += (payload.length() - 14) / 2;
                reply(ackSequence, "001B", device + "01" + otaReplyStatus + payload.substring(6, 14));
                break;
            case "02":
                reply(0, "001B", device + "04" + "01" + String.format(Locale.US, "%02X", otaPercent()));
                reply(ackSequence, "001B", device + "02" + otaReplyStatus);
                break;
            case "03":
                otaPackets++;
                otaReceived = otaFileLength;
                reply(0, "001B", device + "04" + "01" + "64");
                reply(ackSequence, "001B", device + "03" + otaReplyStatus);
                break;
            default:
                break;
        }
    }

    private int otaPercent() {
        return otaFileLength <= 0 ? 0 : (int) Math.min(100, otaReceived * 100 / otaFileLength);
    }

    /** An 8001 report of these data points (those the bike has). */
    private void report(int ackSequence, List<Integer> ids) {
        StringBuilder entries = new StringBuilder();
        for (int id : ids) {
            String[] dp = state.get(id);
            if (dp != null) {
                entries.append(String.format(Locale.US, "%02X", id)).append(dp[0])
                        .append(String.format(Locale.US, "%04X", dp[1].length() / 2)).append(dp[1]);
            }
        }
        if (entries.length() > 0) {
            reply(ackSequence, "8001", entries.toString());
        }
    }

    /** Sends sequence, answered sequence, code, length and payload, cut to the MTU. */
    private void reply(int ackSequence, String code, String payload) {
        sequence++;
        String frame = String.format(Locale.US, "%08X%08X", sequence, ackSequence) + code
                + String.format(Locale.US, "%04X", payload.length() / 2) + payload;
        byte[] bytes = encode(frame);
        int size = mtu - 3;
        handler.post(() -> {
            for (int i = 0; i < bytes.length; i += size) {
                notifyApp(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + size)));
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void notifyApp(byte[] chunk) {
        if (!connected || !notifying || appCallback == null) {
            return;
        }
        notifyCharacteristic.setValue(chunk);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appCallback.onCharacteristicChanged(gatt, notifyCharacteristic, chunk);
        } else {
            appCallback.onCharacteristicChanged(gatt, notifyCharacteristic);
        }
    }

    private static String text(String hex) {
        return new String(BleStringUtils.hexStringToBytes(hex), StandardCharsets.UTF_8);
    }

    private static String usableKey(String key) {
        if (key.length() != 32 && key.length() != 48 && key.length() != 64) {
            return null;
        }
        for (int i = 0; i < key.length(); i++) {
            if (Character.digit(key.charAt(i), 16) < 0) {
                return null;
            }
        }
        return key;
    }

    private static byte[] encode(String frame) {
        if (AES_KEY == null) {
            return BleStringUtils.hexStringToBytes(frame);
        }
        StringBuilder padded = new StringBuilder(frame);
        while (padded.length() % 32 != 0) {
            padded.append('0');
        }
        return BleStringUtils.hexStringToBytes(AesUtil.encrypt(padded.toString(), AES_KEY));
    }

    private static byte[] decode(byte[] bytes) {
        if (AES_KEY == null) {
            return bytes;
        }
        String plain = AesUtil.decrypt(BleStringUtils.bytesToString(bytes), AES_KEY);
        return plain == null ? null : BleStringUtils.hexStringToBytes(plain);
    }
}
