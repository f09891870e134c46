// Stand-in for the host framework: one property setting; nothing reads its members here.
package kd.ebg.receipt.common.framework.properties;

public class PropertyConfigItem {
}
