// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636). clickSlot prints
// the click and, when its syncId is the player's screen handler's (the open one here), applies it to
// that handler: PICKUP swaps the slot and the cursor stack, QUICK_MOVE moves the stack to the first
// empty slot of 9..44, THROW drops one item with button 0 and the whole stack with button 1. A click
// with another syncId is ignored, as in the game.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        class_1703 handler = player.field_7498;
        boolean ignored = syncId != handler.field_7763;
        System.out.println("[click] slot=" + slotId + " button=" + button + " " + action + (ignored ? " ignored" : ""));
        if (ignored) return;
        class_1735 slot = handler.field_7761.get(slotId);
        class_1799 stack = slot.method_7677();
        switch (action) {
            case field_7790 -> { slot.method_7673(handler.cursor); handler.cursor = stack; }
            case field_7795 -> slot.method_7673(button == 1 || stack.method_7947() <= 1 ? class_1799.field_8037
                    : new class_1799(stack.method_7909(), stack.method_7947() - 1, stack.method_7936(),
                            stack.method_7919(), stack.method_58657()));
            case field_7794 -> {
                for (int i = 9; i <= 44 && !stack.method_7960(); i++) {
                    class_1735 target = handler.field_7761.get(i);
                    if (i != slotId && target.method_7677().method_7960()) {
                        target.method_7673(stack);
                        slot.method_7673(class_1799.field_8037);
                        return;
                    }
                }
            }
        }
    }
}
