package dynamiccolor;

/** Stand-in for DynamicColors.DeviceSupportCondition. */
public interface DeviceCondition {
    boolean isSupported();
}
