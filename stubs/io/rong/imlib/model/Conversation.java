// Stand-in for the RongCloud IM SDK's conversation types and settings (outside SDK, not served
// by any registry).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE(1), GROUP(3), CUSTOMER_SERVICE(5);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
