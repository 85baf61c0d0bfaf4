package com.quamenix.blelib.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import com.quamenix.blelib.BleConstants
import com.quamenix.blelib.inter.BleConnectCallback
import com.quamenix.blelib.inter.BleInitCallback
import com.quamenix.blelib.inter.BleScanCallback
import com.quamenix.blelib.inter.BleWriteCallback
import com.quamenix.blelib.utils.AesUtil
import com.quamenix.blelib.utils.BleStringUtils
import com.quamenix.blelib.utils.LogFileUtils
import java.util.LinkedList
import java.util.Locale
import java.util.UUID

/**
 * The app's one link to the bike over Bluetooth LE: checks the phone (initBle), scans for bikes that
 * advertise BleConstants.BleServiceUUID (startScan; each bike once per scan, with its advertised
 * name, the device code, and its MAC), connects (connectBle), finds the service, turns on the
 * notify characteristic, writes the app's frames to the write characteristic (sendData) and hands
 * every frame the bike sends to bleWriteCallback.
 *
 * Frames are hex text. The app builds "00000000" + function code (2 bytes) + payload length (2
 * bytes) + payload; sendData puts a running sequence number in the first 4 bytes. The bike answers
 * with its sequence (4 bytes) + the sequence it answers (4 bytes, 0 when it reports by itself) +
 * function code + length + payload, the layout DpHelper.parseDpFunc reads for "8001" (data points).
 * On air both are cut to the MTU and joined again by their length; once BleConstants.BleAesKey holds
 * a real key (16, 24 or 32 bytes as hex) they travel AES-encrypted (AesUtil, zero-padded to 16
 * bytes). Every frame goes to the log (LogFileUtils.addLogToQueue). Callbacks run on the main thread.
 */
@SuppressLint("MissingPermission")
class BleManager private constructor() {

    companion object {
        private const val MTU = 247
        private const val SCAN_PERIOD = 15 * 1000L
        private const val CONNECT_TIMEOUT = 15 * 1000L

        private val sInstance by lazy { BleManager() }

        @JvmStatic
        fun getInstance(): BleManager = sInstance
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothGatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null
    private var scanCallback: BleScanCallback? = null
    private val scannedMacs = HashSet<String>()
    private var mtu = 23
    private var sequence = 0
    private val writeQueue = LinkedList<ByteArray>()
    private var isWriting = false
    private var receiveBuffer = ByteArray(0)

    /** The AES key as hex, or null while BleConstants.BleAesKey is not a usable key. */
    private val aesKey: String? = BleConstants.BleAesKey.takeIf { key ->
        key.length in listOf(32, 48, 64) && key.all { Character.digit(it, 16) >= 0 }
    }

    /** Told when the link is ready, drops, or cannot be made; connectBle sets it. */
    var bleConnectCallback: BleConnectCallback? = null

    /** success gets every frame the bike sends (hex); failed gets a frame that could not be written. */
    var bleWriteCallback: BleWriteCallback? = null

    /** A link to the bike exists (from connecting until it drops). */
    var isConnected = false
        private set

    /** The link is ready: service found and notifications on, so sendData reaches the bike. */
    var isConnectSuccess = false
        private set

    /**
     * Checks the phone: no BLE (or no adapter) -> onNotSupportBle, Bluetooth off -> onNotOpenBle,
     * otherwise onInitSuccess. Scanning and connecting need this first.
     */
    fun initBle(activity: Activity, callback: BleInitCallback) {
        context = activity.applicationContext
        val manager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        bluetoothAdapter = manager?.adapter
        val adapter = bluetoothAdapter
        if (adapter == null || !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            callback.onNotSupportBle()
        } else if (!adapter.isEnabled) {
            callback.onNotOpenBle()
        } else {
            callback.onInitSuccess()
        }
    }

    /**
     * Scans for SCAN_PERIOD for bikes advertising the service; a new scan replaces a running one.
     * Each bike is reported once; finished comes when the scan ends (also through stopScan).
     */
    fun startScan(callback: BleScanCallback) {
        val scanner = bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            callback.finished()
            return
        }
        if (scanCallback != null) {
            scanner.stopScan(leScanCallback)
        }
        mainHandler.removeCallbacks(scanTimeout)
        scanCallback = callback
        scannedMacs.clear()
        val filters = listOf(
            ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(BleConstants.BleServiceUUID)).build()
        )
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner.startScan(filters, settings, leScanCallback)
        mainHandler.postDelayed(scanTimeout, SCAN_PERIOD)
    }

    fun stopScan() {
        val callback = scanCallback ?: return
        scanCallback = null
        mainHandler.removeCallbacks(scanTimeout)
        bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner?.stopScan(leScanCallback)
        callback.finished()
    }

    private val scanTimeout = Runnable { stopScan() }

    private val leScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            mainHandler.post {
                val name = result.scanRecord?.deviceName ?: result.device.name
                val mac = result.device.address
                if (scanCallback != null && !BleStringUtils.isEmpty(name) && scannedMacs.add(mac)) {
                    scanCallback?.success(name!!, mac)
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            mainHandler.post { stopScan() }
        }
    }

    /**
     * Connects to the bike with this MAC (name, its device code, only goes to the log) and reports to
     * callback, which stays bleConnectCallback: connectSuccess once the link is ready, connectFailed
     * if it cannot be made within CONNECT_TIMEOUT, disConnected when a ready link drops.
     */
    fun connectBle(mac: String, name: String, callback: BleConnectCallback) {
        bleConnectCallback = callback
        val ctx = context
        val adapter = bluetoothAdapter
        val address = mac.uppercase(Locale.US)
        if (ctx == null || adapter == null || !adapter.isEnabled || !BluetoothAdapter.checkBluetoothAddress(address)) {
            callback.connectFailed()
            return
        }
        closeGatt()
        LogFileUtils.addLogToQueue("connect:$name,$address")
        bluetoothGatt = adapter.getRemoteDevice(address)
            .connectGatt(ctx, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        mainHandler.postDelayed(connectTimeout, CONNECT_TIMEOUT)
    }

    /** Posted with each connect; taken back once the link is ready or closed. */
    private val connectTimeout = Runnable { linkLost() }

    /**
     * Drops the link (or the attempt) and tells bleConnectCallback. isRelease (app exit) also forgets
     * both callbacks first, so nothing reports afterwards, and ends a scan.
     */
    @JvmOverloads
    fun disConnect(isRelease: Boolean = false) {
        if (isRelease) {
            bleConnectCallback = null
            bleWriteCallback = null
            stopScan()
        }
        if (bluetoothGatt == null) {
            return
        }
        LogFileUtils.addLogToQueue("disconnect")
        linkLost()
    }

    /** 1 while a firmware update runs (the link asks for its fastest interval), 0 otherwise. */
    fun setOtaStatus(status: Int) {
        bluetoothGatt?.takeIf { isConnectSuccess }?.requestConnectionPriority(
            if (status == 1) BluetoothGatt.CONNECTION_PRIORITY_HIGH else BluetoothGatt.CONNECTION_PRIORITY_BALANCED
        )
    }

    /**
     * Writes one frame, hex text as described above (either case). Frames are written in order; one
     * that cannot be written (no ready link, not hex) goes to bleWriteCallback.failed.
     */
    fun sendData(data: String) {
        mainHandler.post {
            val bytes = if (bluetoothGatt != null && isConnectSuccess && data.length >= 8) {
                try {
                    sequence++
                    val frame = String.format(Locale.US, "%08X", sequence) + data.substring(8).uppercase(Locale.US)
                    encode(frame)?.also { LogFileUtils.addLogToQueue("write:$frame") }
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
            if (bytes == null) {
                LogFileUtils.addLogToQueue("write failed:$data")
                bleWriteCallback?.failed(data)
                return@post
            }
            val size = mtu - 3
            var i = 0
            while (i < bytes.size) {
                writeQueue.add(bytes.copyOfRange(i, minOf(i + size, bytes.size)))
                i += size
            }
            writeNext()
        }
    }

    private fun writeNext() {
        val gatt = bluetoothGatt ?: return
        val characteristic = writeCharacteristic ?: return
        if (isWriting) {
            return
        }
        val chunk = writeQueue.poll() ?: return
        isWriting = true
        val isWritten = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(
                characteristic, chunk, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            ) == BluetoothStatusCodes.SUCCESS
        } else {
            @Suppress("DEPRECATION")
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            @Suppress("DEPRECATION")
            characteristic.value = chunk
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(characteristic)
        }
        if (!isWritten) {
            isWriting = false
            writeQueue.clear()
            LogFileUtils.addLogToQueue("write failed")
            bleWriteCallback?.failed(BleStringUtils.bytesToString(chunk))
        }
    }

    private fun enableNotify(gatt: BluetoothGatt): Boolean {
        val service = gatt.getService(UUID.fromString(BleConstants.BleServiceUUID))
        writeCharacteristic = service?.getCharacteristic(UUID.fromString(BleConstants.BleWriteUUID))
        notifyCharacteristic = service?.getCharacteristic(UUID.fromString(BleConstants.BleNotifyUUID))
        val notify = notifyCharacteristic ?: return false
        val descriptor = notify.getDescriptor(UUID.fromString(BleConstants.BleWriteDescriptUUID))
        if (writeCharacteristic == null || descriptor == null || !gatt.setCharacteristicNotification(notify, true)) {
            return false
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) ==
                    BluetoothStatusCodes.SUCCESS
        } else {
            @Suppress("DEPRECATION")
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt) return@post
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    isConnected = true
                    mtu = 23
                    if (!gatt.requestMtu(MTU) && !gatt.discoverServices()) {
                        linkLost()
                    }
                } else if (newState != BluetoothProfile.STATE_CONNECTED) {
                    linkLost()
                }
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt) return@post
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    this@BleManager.mtu = mtu
                }
                // Only the MTU asked for while connecting goes on to the service; a later change just sets it.
                if (!isConnectSuccess && !gatt.discoverServices()) {
                    linkLost()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt) return@post
                if (status != BluetoothGatt.GATT_SUCCESS || !enableNotify(gatt)) {
                    LogFileUtils.addLogToQueue("service not found")
                    linkLost()
                }
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt || isConnectSuccess) return@post
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    linkLost()
                    return@post
                }
                mainHandler.removeCallbacks(connectTimeout)
                isConnectSuccess = true
                receiveBuffer = ByteArray(0)
                LogFileUtils.addLogToQueue("connected")
                bleConnectCallback?.connectSuccess()
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt) return@post
                isWriting = false
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    LogFileUtils.addLogToQueue("write failed:$status")
                }
                writeNext()
            }
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray
        ) {
            val data = value.copyOf()
            mainHandler.post {
                if (gatt == bluetoothGatt && characteristic.uuid == notifyCharacteristic?.uuid) {
                    receiveData(data)
                }
            }
        }

        @Deprecated("Before Android 13 only; later the value comes with the callback above")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                onCharacteristicChanged(gatt, characteristic, characteristic.value ?: return)
            }
        }
    }

    /** Closes the link and reports it: disConnected if it was ready, connectFailed if not. */
    private fun linkLost() {
        val wasReady = isConnectSuccess
        closeGatt()
        if (wasReady) {
            bleConnectCallback?.disConnected()
        } else {
            bleConnectCallback?.connectFailed()
        }
    }

    private fun closeGatt() {
        mainHandler.removeCallbacks(connectTimeout)
        val gatt = bluetoothGatt
        bluetoothGatt = null
        isConnected = false
        isConnectSuccess = false
        writeCharacteristic = null
        notifyCharacteristic = null
        writeQueue.clear()
        isWriting = false
        receiveBuffer = ByteArray(0)
        gatt?.disconnect()
        gatt?.close()
    }

    private fun receiveData(value: ByteArray) {
        receiveBuffer += value
        while (true) {
            val frame = takeFrame() ?: return
            LogFileUtils.addLogToQueue("notify:$frame")
            bleWriteCallback?.success(frame)
        }
    }

    /** The first whole frame in receiveBuffer as hex text, taken out of it; null until one is whole. */
    private fun takeFrame(): String? {
        val headSize = if (aesKey != null) 16 else 12
        if (receiveBuffer.size < headSize) {
            return null
        }
        val head = decode(receiveBuffer.copyOf(headSize))
        if (head == null) {
            receiveBuffer = ByteArray(0)
            return null
        }
        val length = ((head[10].toInt() and 0xFF) shl 8) or (head[11].toInt() and 0xFF)
        val frameSize = if (aesKey != null) (12 + length + 15) / 16 * 16 else 12 + length
        if (receiveBuffer.size < frameSize) {
            return null
        }
        val frame = decode(receiveBuffer.copyOf(frameSize))
        receiveBuffer = receiveBuffer.copyOfRange(frameSize, receiveBuffer.size)
        return frame?.let { BleStringUtils.bytesToString(it.copyOf(12 + length)) }
    }

    /** Frame hex text to the bytes written (AES-encrypted once a key is set). Throws on non-hex text. */
    private fun encode(frame: String): ByteArray? {
        val key = aesKey ?: return BleStringUtils.hexStringToBytes(frame)
        val padded = frame.padEnd((frame.length + 31) / 32 * 32, '0')
        return AesUtil.encrypt(padded, key)?.let { BleStringUtils.hexStringToBytes(it) }
    }

    private fun decode(bytes: ByteArray): ByteArray? {
        val key = aesKey ?: return bytes
        return AesUtil.decrypt(BleStringUtils.bytesToString(bytes), key)?.let { BleStringUtils.hexStringToBytes(it) }
    }
}
