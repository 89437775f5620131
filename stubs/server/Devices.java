// Stand-in for the backend's device service (device/*, app/version): bound devices, their settings and eye-care periods, firmware.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * A device is bound to one account by its MAC (sent without colons, listed with them, as the app
 * compares it with the Bluetooth address). A new device gets the five default eye-care periods.
 */
final class Devices {
    static final int DEVICE_BOUND_ELSEWHERE = 3001;
    static final int UNKNOWN_DEVICE = 3002;

    /** The fields device/edit sets; the first four start with the app's own fallbacks. */
    static final String[] SETTINGS = {"modes", "distance", "angle", "frequency", "notdisturbStartTime", "notdisturbEndTime", "promptSound", "volume"};
    static final String[] DEFAULTS = {"0", "30", "20", "3"};
    static final String[][] PERIODS = {{"6:30", "7:30"}, {"9:00", "11:30"}, {"14:00", "16:30"}, {"18:00", "20:30"}, {"21:30", "22:00"}};

    static final String FIRMWARE_VERSION = "V0.2.0.0";

    static final class Device {
        String id;
        int uid;
        String mac;
        String deviceName;
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<Guard> guards = new ArrayList<>();
        /** Uploaded hourly records: record time (epoch s) to the six counts by data type. */
        final TreeMap<Long, long[]> records = new TreeMap<>();
    }

    /** Sent as the app's DeviceGuardeyeData. */
    static final class Guard {
        String id;
        String deviceId;
        String uid;
        String startTime;
        String endTime;
        String state = "0";
        String cdate;
        String udate;
    }

    private final Server server;
    final Map<String, Device> byId = new LinkedHashMap<>();
    final byte[] firmware = new byte[16 * 1024];

    Devices(Server server) {
        this.server = server;
        new Random(FIRMWARE_VERSION.hashCode()).nextBytes(firmware);
        System.arraycopy(FIRMWARE_VERSION.getBytes(), 0, firmware, 0, FIRMWARE_VERSION.length());
        server.files.put("firmware.ufw", firmware);
        server.route("device/bind", true, this::bind);
        server.route("device/unbind", true, this::unbind);
        server.route("device/list", true, this::list);
        server.route("device/info", true, req -> info(own(req, req.need("id"))));
        server.route("device/guardeye", true, req -> own(req, req.need("id")).guards);
        server.route("device/edit", true, this::edit);
        server.route("device/guardeye/edit", true, this::editGuard);
        server.route("device/ota", false, this::ota);
        server.route("app/version", false, this::appVersion);
    }

    /** The user's device with this id; refuses any other. */
    Device own(Server.Req req, String id) {
        Device device = byId.get(id);
        if (device == null || device.uid != req.user.uid) {
            throw new Server.Refused(UNKNOWN_DEVICE, "设备不存在: " + id);
        }
        return device;
    }

    private Object bind(Server.Req req) {
        String mac = req.need("mac").replace(":", "").toUpperCase();
        if (!mac.matches("[0-9A-F]{12}")) {
            throw new Server.Refused(Accounts.USER_ID_FORMAT_ERROR, "设备地址格式错误");
        }
        for (Device device : byId.values()) {
            if (device.mac.equals(mac)) {
                if (device.uid != req.user.uid) {
                    throw new Server.Refused(DEVICE_BOUND_ELSEWHERE, "设备已被其他账号绑定");
                }
                return device.id;
            }
        }
        Device device = new Device();
        device.id = server.newId();
        device.uid = req.user.uid;
        device.mac = mac;
        device.deviceName = req.need("deviceName");
        for (int i = 0; i < DEFAULTS.length; i++) {
            device.settings.put(SETTINGS[i], DEFAULTS[i]);
        }
        String today = Reports.DAY.format(java.time.LocalDate.now());
        for (String[] period : PERIODS) {
            Guard guard = new Guard();
            guard.id = server.newId();
            guard.deviceId = device.id;
            guard.uid = String.valueOf(req.user.uid);
            guard.startTime = period[0];
            guard.endTime = period[1];
            guard.cdate = guard.udate = today;
            device.guards.add(guard);
        }
        byId.put(device.id, device);
        return device.id;
    }

    private Object unbind(Server.Req req) {
        Device device = own(req, req.need("id"));
        byId.remove(device.id);
        for (Dossiers.Dossier dossier : server.dossiers.byId.values()) {
            if (device.id.equals(dossier.fields.get("deviceId"))) {
                dossier.fields.put("deviceId", "");
            }
        }
        return null;
    }

    private Object list(Server.Req req) {
        List<Object> list = new ArrayList<>();
        for (Device device : byId.values()) {
            if (device.uid == req.user.uid) {
                list.add(info(device));
            }
        }
        return list;
    }

    /** The device as the app's DeviceInfo: settings, its dossier, and today's totals. */
    Map<String, Object> info(Device device) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", device.id);
        info.put("uid", String.valueOf(device.uid));
        info.put("mac", device.mac.replaceAll("(..)(?!$)", "$1:"));
        info.put("deviceName", device.deviceName);
        info.putAll(device.settings);
        Dossiers.Dossier dossier = server.dossiers.ofDevice(device.id);
        if (dossier != null) {
            info.put("dossierid", dossier.id);
            info.put("nickName", dossier.fields.get("nickName"));
            info.put("iconUrl", dossier.fields.get("iconUrl"));
        }
        info.put("date", Reports.DAY.format(java.time.LocalDate.now()));
        long[] today = server.reports.today(device);
        for (int type = 0; type < Reports.INFO_FIELDS.length; type++) {
            info.put(Reports.INFO_FIELDS[type], String.valueOf(today[type]));
        }
        return info;
    }

    private Object edit(Server.Req req) {
        Device device = own(req, req.need("id"));
        int changed = 0;
        for (String name : SETTINGS) {
            if (req.params.containsKey(name)) {
                device.settings.put(name, req.get(name));
                changed++;
            }
        }
        if (changed == 0) {
            throw new Server.Refused(-1, "没有要修改的设置");
        }
        return null;
    }

    private Object editGuard(Server.Req req) {
        Device device = own(req, req.need("deviceId"));
        String id = req.need("id");
        for (Guard guard : device.guards) {
            if (guard.id.equals(id)) {
                if (req.params.containsKey("startTime")) {
                    guard.startTime = req.need("startTime");
                    guard.endTime = req.need("endTime");
                }
                if (req.params.containsKey("state")) {
                    guard.state = req.need("state").equals("1") ? "1" : "0";
                }
                guard.udate = Reports.DAY.format(java.time.LocalDate.now());
                return null;
            }
        }
        throw new Server.Refused(UNKNOWN_DEVICE, "护眼时段不存在: " + id);
    }

    private Object ota(Server.Req req) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("upgradableVersion", FIRMWARE_VERSION);
        info.put("upgradeNode", "固件 " + FIRMWARE_VERSION + "（" + req.need("productName") + "），" + firmware.length / 1024 + " KB");
        info.put("firmwareFileUrl", req.baseUrl + "files/firmware.ufw");
        return info;
    }

    /** The newest app build is the one installed: version code 1. */
    private Object appVersion(Server.Req req) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("versionCode", "1");
        data.put("versionNum", "1.0");
        data.put("versionLog", "");
        data.put("isForce", "0");
        return data;
    }
}
