// Stand-in for the cast SDK's device record (no devices are ever found).
package com.castsdk.device;

public class ConnectableDevice {
}
