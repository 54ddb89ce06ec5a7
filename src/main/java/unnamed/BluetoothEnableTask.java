/*
 * Runnable that turns on Bluetooth through the adapter in a shared BluetoothHolder.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothEnableTask implements Runnable {

    public final BluetoothHolder bluetoothHolder;

    public BluetoothEnableTask(BluetoothHolder bluetoothHolder) {
        this.bluetoothHolder = bluetoothHolder;
    }

    @Override
    public final void run() {
        // The adapter is read when the task runs, not when it is built, and a null adapter makes
        // the task do nothing.
        BluetoothAdapter bluetoothAdapter = bluetoothHolder.adapter;

        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }
}
