package util;

/**
 * The values of the app's int enums, by kind. Kind 2: the app stores tried for an update, in
 * order (1 Huawei, 2 Xiaomi, 3 Tencent; see market.TaskHelper).
 */
public final class IntEnums {
    public static int[] values(int kind) {
        switch (kind) {
            case 2:
                return new int[]{1, 2, 3};
            default:
                return new int[0];
        }
    }
}
