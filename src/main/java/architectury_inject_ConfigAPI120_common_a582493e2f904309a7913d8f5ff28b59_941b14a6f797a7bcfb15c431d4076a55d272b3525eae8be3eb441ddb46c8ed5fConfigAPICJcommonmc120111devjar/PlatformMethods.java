/*
 * Reports the mod loader this build targets; getCurrentTarget always returns the fixed name
 * "forge".
 */
package architectury_inject_ConfigAPI120_common_a582493e2f904309a7913d8f5ff28b59_941b14a6f797a7bcfb15c431d4076a55d272b3525eae8be3eb441ddb46c8ed5fConfigAPICJcommonmc120111devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
