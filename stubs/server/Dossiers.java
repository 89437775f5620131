// Stand-in for the backend's dossier service (dossier/*): the eye dossiers of an account's children.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A dossier holds the fields of the app's Userdossier. dossier/save creates one (or, given an id,
 * changes it), dossier/edit sets the fields it gets; both answer the dossier's id. A device is
 * linked to at most one dossier.
 */
final class Dossiers {
    static final int UNKNOWN_DOSSIER = 3003;
    static final String[] FIELDS = {"iconUrl", "deviceId", "nickName", "birthday", "wearingDuration", "myopiaLeft", "myopiaRight", "astigmiaLeft", "astigmiaRight", "opticaxisLeft", "opticaxisRight", "curvatureLeft", "curvatureRight", "optometryTime"};

    static final class Dossier {
        String id;
        int uid;
        final Map<String, String> fields = new LinkedHashMap<>();
    }

    private final Server server;
    final Map<String, Dossier> byId = new LinkedHashMap<>();

    Dossiers(Server server) {
        this.server = server;
        server.route("dossier/list", true, this::list);
        server.route("dossier/get", true, req -> json(own(req, req.need("id"))));
        server.route("dossier/save", true, this::save);
        server.route("dossier/edit", true, req -> set(req, own(req, req.need("id"))));
        server.route("dossier/delete", true, req -> byId.remove(own(req, req.need("id")).id) != null);
    }

    Dossier own(Server.Req req, String id) {
        Dossier dossier = byId.get(id);
        if (dossier == null || dossier.uid != req.user.uid) {
            throw new Server.Refused(UNKNOWN_DOSSIER, "档案不存在: " + id);
        }
        return dossier;
    }

    Dossier ofDevice(String deviceId) {
        for (Dossier dossier : byId.values()) {
            if (deviceId.equals(dossier.fields.get("deviceId"))) {
                return dossier;
            }
        }
        return null;
    }

    private Object list(Server.Req req) {
        List<Object> list = new ArrayList<>();
        for (Dossier dossier : byId.values()) {
            if (dossier.uid == req.user.uid) {
                list.add(json(dossier));
            }
        }
        return list;
    }

    private Object save(Server.Req req) {
        if (!req.get("id").isEmpty()) {
            return set(req, own(req, req.get("id")));
        }
        Dossier dossier = new Dossier();
        dossier.uid = req.user.uid;
        req.need("nickName");
        set(req, dossier);
        dossier.id = server.newId();
        byId.put(dossier.id, dossier);
        return dossier.id;
    }

    /** Sets the given fields; a device must be the user's and moves here from any other dossier. */
    private String set(Server.Req req, Dossier dossier) {
        String deviceId = req.get("deviceId");
        if (!deviceId.isEmpty()) {
            server.devices.own(req, deviceId);
            for (Dossier other : byId.values()) {
                if (other != dossier && deviceId.equals(other.fields.get("deviceId"))) {
                    other.fields.put("deviceId", "");
                }
            }
        }
        for (String name : FIELDS) {
            if (req.params.containsKey(name)) {
                dossier.fields.put(name, req.get(name));
            }
        }
        return dossier.id;
    }

    /** The dossier as the app's Userdossier, with its device's name. */
    private Map<String, String> json(Dossier dossier) {
        Map<String, String> json = new LinkedHashMap<>();
        json.put("id", dossier.id);
        json.putAll(dossier.fields);
        Devices.Device device = server.devices.byId.get(dossier.fields.getOrDefault("deviceId", ""));
        if (device != null) {
            json.put("deviceName", device.deviceName);
        }
        return json;
    }
}
