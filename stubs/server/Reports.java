// Stand-in for the backend's device-data service (devicedata/*): takes the hourly records a device uploads and builds the reports from them.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data types as the app numbers them: 0 distraction alerts, 1 steps, 2 too-close alerts, 3 head-tilt
 * alerts, 4 wearing minutes, 5 look-into-the-distance reminders. A report covers startTime to
 * endTime in hours (range "0") or days (ranges "1", "2").
 */
final class Reports {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** DeviceInfo's field for each data type, and the report's list of it. */
    static final String[] INFO_FIELDS = {"attentionWarn", "daySteps", "distanceWarn", "deviationWarn", "useTime", "lookoutWarn"};

    /** One uploaded record, as the app's AddDeviceData. */
    static final class Record {
        String deviceId;
        long recordTime;
        long wearingDuration;
        long steps;
        long tooCloseAlertCount;
        long headTiltAlertCount;
        long distractionAlertCount;
        long lookoutAlertCount;
    }

    private final Server server;

    Reports(Server server) {
        this.server = server;
        server.route("devicedata/upload", true, this::upload);
        server.route("devicedata/report", true, this::report);
        server.route("devicedata/list", true, this::list);
    }

    private Object upload(Server.Req req) {
        Record[] records = server.gson.fromJson(new String(req.body, java.nio.charset.StandardCharsets.UTF_8), Record[].class);
        if (records == null) {
            throw new Server.Refused(-1, "没有数据");
        }
        for (Record r : records) {
            server.devices.own(req, String.valueOf(r.deviceId));
        }
        // A record sent again for the same hour replaces the earlier one.
        for (Record r : records) {
            server.devices.byId.get(r.deviceId).records.put(r.recordTime, new long[]{r.distractionAlertCount, r.steps, r.tooCloseAlertCount, r.headTiltAlertCount, r.wearingDuration, r.lookoutAlertCount});
        }
        return records.length;
    }

    private Object report(Server.Req req) {
        Devices.Device device = server.devices.own(req, req.need("deviceNo"));
        List<LocalDateTime> buckets = buckets(req);
        Map<String, Object> data = new LinkedHashMap<>();
        long[] totals = new long[INFO_FIELDS.length];
        for (int type = 0; type < INFO_FIELDS.length; type++) {
            data.put(INFO_FIELDS[type] + "list", points(device, buckets, req.get("range"), type, totals));
        }
        int score = score(totals);
        data.put("score", String.valueOf(score));
        data.put("scoremsg", scoreMessage(score, totals));
        data.put("total", String.valueOf(totals[4]));
        return data;
    }

    private Object list(Server.Req req) {
        Devices.Device device = server.devices.own(req, req.need("deviceNo"));
        int type;
        try {
            type = Integer.parseInt(req.need("type"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (type < 0 || type >= INFO_FIELDS.length) {
            throw new Server.Refused(-1, "数据类型错误: " + req.get("type"));
        }
        List<LocalDateTime> buckets = buckets(req);
        long[] totals = new long[INFO_FIELDS.length];
        for (int other = 0; other < INFO_FIELDS.length; other++) {
            points(device, buckets, req.get("range"), other, totals);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", points(device, buckets, req.get("range"), type, new long[INFO_FIELDS.length]));
        data.put("total", String.valueOf(totals[type]));
        data.put("average", String.valueOf(buckets.isEmpty() ? 0 : totals[type] / buckets.size()));
        data.put("score", String.valueOf(score(totals)));
        return data;
    }

    /** Today's totals of a device by data type. */
    long[] today(Devices.Device device) {
        long[] totals = new long[INFO_FIELDS.length];
        long from = epoch(LocalDate.now().atStartOfDay());
        for (long[] values : device.records.tailMap(from).values()) {
            for (int type = 0; type < totals.length; type++) {
                totals[type] += values[type];
            }
        }
        return totals;
    }

    /** The start of each hour (range "0") or day of the asked period. */
    private static List<LocalDateTime> buckets(Server.Req req) {
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = LocalDateTime.parse(req.need("startTime"), TIME);
            end = LocalDateTime.parse(req.need("endTime"), TIME);
        } catch (DateTimeParseException e) {
            throw new Server.Refused(-1, "时间格式错误: " + e.getParsedString());
        }
        List<LocalDateTime> buckets = new ArrayList<>();
        for (LocalDateTime t = start; !t.isAfter(end) && buckets.size() < 400; t = hourly(req.get("range")) ? t.plusHours(1) : t.plusDays(1)) {
            buckets.add(t);
        }
        return buckets;
    }

    private static boolean hourly(String range) {
        return range.equals("0");
    }

    /** {date, quantity} of one data type per bucket; adds the sums to totals. */
    private static List<Map<String, String>> points(Devices.Device device, List<LocalDateTime> buckets, String range, int type, long[] totals) {
        List<Map<String, String>> points = new ArrayList<>();
        for (LocalDateTime bucket : buckets) {
            long sum = 0;
            for (long[] values : device.records.subMap(epoch(bucket), epoch(hourly(range) ? bucket.plusHours(1) : bucket.plusDays(1))).values()) {
                sum += values[type];
            }
            totals[type] += sum;
            Map<String, String> point = new LinkedHashMap<>();
            point.put("date", TIME.format(bucket));
            point.put("quantity", String.valueOf(sum));
            points.add(point);
        }
        return points;
    }

    /** 100 less four points per warning an hour of wearing, plus up to ten for looking into the distance. */
    static int score(long[] totals) {
        if (totals[4] == 0) {
            return 0;
        }
        double hours = Math.max(1, totals[4] / 60.0);
        double warnings = (totals[0] + totals[2] + totals[3]) / hours;
        double bonus = Math.min(10, totals[5] * 2 / hours);
        return (int) Math.max(0, Math.min(100, Math.round(100 - warnings * 4 + bonus)));
    }

    static String scoreMessage(int score, long[] totals) {
        if (totals[4] == 0) {
            return "暂无佩戴数据";
        }
        String text = score >= 90 ? "用眼习惯很好" : score >= 75 ? "用眼习惯良好" : score >= 60 ? "用眼习惯一般" : "用眼习惯需要改善";
        text += "：佩戴" + totals[4] + "分钟";
        String[] names = {"走神", null, "距离过近", "头部倾斜"};
        for (int type : new int[]{2, 3, 0}) {
            if (totals[type] > 0) {
                text += "，" + names[type] + totals[type] + "次";
            }
        }
        return text;
    }

    static long epoch(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
