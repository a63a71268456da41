/*
 * Maps integer resource names to int identifiers; numeric order does not follow declaration order.
 */
package android.support.v7.appcompat;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131558406;
    public static final int abc_config_activityShortDur = 2131558407;
    public static final int abc_max_action_buttons = 2131558401;

    public R$integer() {
    }
}
