package unnamed;

import java.util.List;

/**
 * The GDT server-to-server bid's answer (DeviceInfoController.postDeviceInfo): the bid token, the bid groups with
 * their price in cents, and the error code when there is no bid.
 */
public class DeviceInfoResponse {
    public String token;
    public List<Group> groups;
    public String errorCode;

    public static class Group {
        public List<Bid> bids;

        public static class Bid {
            public String price;
            public String creativeId;
            public String extraData;
        }
    }
}
