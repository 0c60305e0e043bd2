// Stand-in for Minecraft's ActionResult (intermediary class_1269), an interface as in the game: PASS
// (a class_9859, Pass) lets an action go on, FAIL (a class_9857, Fail) cancels it.
package net.minecraft;

public interface class_1269 {
    class_9859 field_5811 = new class_9859();
    class_9857 field_5814 = new class_9857();

    record class_9859() implements class_1269 {
        @Override public String toString() { return "PASS"; }
    }

    record class_9857() implements class_1269 {
        @Override public String toString() { return "FAIL"; }
    }
}
