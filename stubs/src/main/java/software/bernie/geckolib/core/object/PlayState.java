// Stand-in (stubs/) of GeckoLib 4, for the mod to run on.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
