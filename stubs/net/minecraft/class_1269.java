// Stand-in for Minecraft's ActionResult (intermediary class_1269): PASS lets an action go on, FAIL cancels it.
package net.minecraft;

public enum class_1269 {
    field_5811, field_5814;

    @Override public String toString() { return this == field_5811 ? "PASS" : "FAIL"; }
}
