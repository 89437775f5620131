// Stand-in for the backend's AI assistant and content service (ai/*, article/*): chat replies built from the question, chat history, voices, greetings and tips, feedback, articles.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A reply answers each topic the question names (by its words) with advice and with what the
 * server knows of the user: the dossier's eyes, the device's limits and today's records. A
 * question to end the talk gets a goodbye with exit set.
 */
final class Assistant {
    /** Topic: the words that name it, the advice, and which facts follow (see facts()). */
    static final String[][] TOPICS = {
            {"近视|度数|视力|验光|眼镜度", "近视要定期复查，建议每三到六个月验一次光。", "dossier"},
            {"距离|太近|离得近|看书|写字", "读写时眼睛离书本保持一尺（约33厘米）以上。", "distance"},
            {"坐姿|歪头|倾斜|姿势|趴", "坐姿要端正，头不要偏向一侧，身体离桌子一拳远。", "angle"},
            {"户外|远眺|运动|步数|走路", "每天户外活动约两小时，近距离用眼40分钟后远眺5到10分钟。", "steps"},
            {"手机|电脑|屏幕|电视|平板|游戏", "少看电子屏幕，每看20分钟就看20英尺外的地方20秒。", ""},
            {"睡眠|睡觉|熬夜", "睡眠充足眼睛才能恢复，小学生每天要睡10小时左右。", ""},
            {"吃|饮食|营养|食物", "多吃富含维生素A和叶黄素的食物，比如胡萝卜、深绿色蔬菜和鸡蛋。", ""},
            {"报告|数据|今天|佩戴|分数|提醒", "我来看看今天的记录。", "today"},
            {"设备|电量|连接|蓝牙|音量|勿扰", "设备的设置可以在设备页面修改。", "device"},
    };
    static final String EXIT = "再见|拜拜|退出|结束|不聊了|bye";
    static final String[][] VOICES = {
            {"child_girl", "童声女孩", "活泼的小女孩声音"},
            {"gentle_woman", "温柔姐姐", "温和亲切的女声"},
            {"calm_man", "沉稳哥哥", "清楚稳重的男声"},
    };
    /** Articles: type, title, author, abstract, text. */
    static final String[][] ARTICLES = {
            {"1", "怎样预防孩子近视", "护眼小组", "户外活动和正确的读写习惯最重要", "每天保证两小时户外活动；读写时做到一尺、一拳、一寸；连续近距离用眼40分钟要休息。"},
            {"1", "认识散光", "护眼小组", "散光是什么，要不要配镜", "散光是眼睛屈光面不够规则造成的，度数较高或影响视力时需要配镜矫正，并定期复查。"},
            {"2", "设备佩戴与充电", "产品说明", "第一次使用前请先充满电", "把设备戴好后打开App连接；电量低时放在充电座上充电，指示灯熄灭即充满。"},
            {"2", "护眼模式怎么设置", "产品说明", "按时段开启护眼提醒", "在设备页面打开护眼模式，可以设置五个时段，每个时段可以单独开关。"},
            {"3", "距离过近提醒是什么", "提醒说明", "眼睛离书本太近时设备会提醒", "当眼睛和书本的距离小于设定值时设备会振动或发声提醒，距离值可以在设备设置中修改。"},
            {"3", "走神提醒是什么", "提醒说明", "长时间不动时设备会提醒", "在学习时段内长时间没有动作时，设备会按设置的频率提醒孩子集中注意力。"},
    };

    private final Server server;
    final Map<String, String[]> voices = new LinkedHashMap<>();
    final Map<Integer, List<Map<String, String>>> history = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    private final long created = System.currentTimeMillis() / 1000;

    Assistant(Server server) {
        this.server = server;
        for (int i = 0; i < VOICES.length; i++) {
            voices.put(VOICES[i][0], VOICES[i]);
            server.files.put("voice-" + VOICES[i][0] + ".png", png(0x4a90e2 + i * 0x203000));
        }
        for (int i = 0; i < ARTICLES.length; i++) {
            server.files.put("article-" + i + ".png", png(0x50c878 + i * 0x101010));
            server.files.put("article-" + i + ".html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + ARTICLES[i][1] + "</title></head><body><h2>"
                    + ARTICLES[i][1] + "</h2><p>" + ARTICLES[i][2] + "</p><p>" + ARTICLES[i][4] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        server.route("ai/chat", true, this::chat);
        server.route("ai/history", true, this::history);
        server.route("ai/clear", true, req -> history.remove(req.user.uid) != null);
        server.route("ai/voices", true, this::voices);
        server.route("ai/config", true, this::config);
        server.route("ai/feedback", true, this::feedback);
        server.route("article/list", false, this::articles);
    }

    private Object chat(Server.Req req) {
        String question = req.need("message");
        Dossiers.Dossier dossier = req.get("dossierId").isEmpty() ? null : server.dossiers.own(req, req.get("dossierId"));
        String who = dossier != null ? dossier.fields.getOrDefault("nickName", req.user.nickName) : req.user.nickName;
        boolean exit = question.matches("(?is).*(" + EXIT + ").*");
        StringBuilder answer = new StringBuilder();
        if (exit) {
            answer.append("好的，").append(who).append("，今天就聊到这里，记得让眼睛多休息。");
        } else {
            for (String[] topic : TOPICS) {
                if (question.matches("(?s).*(" + topic[0] + ").*")) {
                    answer.append(topic[1]).append(facts(req, dossier, topic[2]));
                }
            }
            if (question.matches("(?s).*(几点|时间|日期|几号|星期).*")) {
                answer.append("现在是").append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm"))).append("。");
            }
            if (answer.length() == 0) {
                answer.append("你问的是“").append(question.trim()).append("”。这个我还回答不了，你可以问我视力、读写距离、坐姿、户外活动、睡眠、饮食或者设备的问题。");
            }
        }
        String content = answer.toString();
        List<Map<String, String>> records = history.computeIfAbsent(req.user.uid, uid -> new ArrayList<>());
        records.add(record("user", question, req.get("dossierId")));
        records.add(record("assistant", content, req.get("dossierId")));

        Map<String, Object> message = new LinkedHashMap<>();
        message.put("role", "assistant");
        message.put("content", content);
        message.put("exit", exit);
        message.put("msg", content);
        Map<String, Object> choice = new LinkedHashMap<>();
        choice.put("index", 0);
        choice.put("finishReason", "stop");
        choice.put("message", message);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", "chat-" + server.newId());
        data.put("created", System.currentTimeMillis() / 1000);
        data.put("model", "eye-care-assistant");
        data.put("object", "chat.completion");
        data.put("content", content);
        data.put("choices", List.of(choice));
        return data;
    }

    /** What the server knows for a topic: the dossier's eyes, a device's limits, today's records. */
    private String facts(Server.Req req, Dossiers.Dossier dossier, String kind) {
        Devices.Device device = null;
        String deviceId = dossier != null ? dossier.fields.getOrDefault("deviceId", "") : "";
        for (Devices.Device d : server.devices.byId.values()) {
            if (d.uid == req.user.uid && (device == null || d.id.equals(deviceId))) {
                device = d;
            }
        }
        switch (kind) {
            case "dossier":
                if (dossier == null || dossier.fields.getOrDefault("myopiaLeft", "").isEmpty()) {
                    return "档案里还没有验光记录，验光后可以填到档案里。";
                }
                return "档案里记录的近视度数是左眼" + dossier.fields.get("myopiaLeft") + "、右眼" + dossier.fields.getOrDefault("myopiaRight", "-")
                        + (dossier.fields.getOrDefault("optometryTime", "").isEmpty() ? "。" : "（" + dossier.fields.get("optometryTime") + "验光）。");
            case "distance":
                return device == null ? "" : "设备现在在距离小于" + device.settings.get("distance") + "厘米时提醒。";
            case "angle":
                return device == null ? "" : "设备现在在头部倾斜超过" + device.settings.get("angle") + "度时提醒。";
            case "steps":
                return device == null ? "" : "今天已经走了" + server.reports.today(device)[1] + "步。";
            case "today": {
                if (device == null) {
                    return "还没有绑定设备，绑定后就能看到每天的用眼记录。";
                }
                long[] today = server.reports.today(device);
                return Reports.scoreMessage(Reports.score(today), today) + (today[4] == 0 ? "。" : "，得分" + Reports.score(today) + "。");
            }
            case "device":
                return device == null ? "还没有绑定设备。" : "你的设备是" + device.deviceName + "，音量" + device.settings.getOrDefault("volume", "未设置")
                        + "，勿扰模式" + ("0".equals(device.settings.get("modes")) ? "关闭" : "开启") + "。";
            default:
                return "";
        }
    }

    private static Map<String, String> record(String role, String msg, String dossierId) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("role", role);
        record.put("msg", msg);
        record.put("dossierId", dossierId);
        return record;
    }

    private Object history(Server.Req req) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> record : history.getOrDefault(req.user.uid, List.of())) {
            if (req.get("dossierId").isEmpty() || req.get("dossierId").equals(record.get("dossierId"))) {
                list.add(record);
            }
        }
        return list;
    }

    private Object voices(Server.Req req) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] voice : voices.values()) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("voicetype", voice[0]);
            item.put("name", voice[1]);
            item.put("describe", voice[2]);
            item.put("img", req.baseUrl + "files/voice-" + voice[0] + ".png");
            list.add(item);
        }
        return list;
    }

    /** Greetings with the user's name, and the topics' advice as tips. */
    private Object config(Server.Req req) {
        List<String> greetings = List.of("你好，" + req.user.nickName + "，我是你的护眼小助手。", req.user.nickName + "，有什么想问我的吗？");
        List<String> tips = new ArrayList<>();
        for (String[] topic : TOPICS) {
            if (!topic[2].equals("today") && !topic[2].equals("device")) {
                tips.add(topic[1]);
            }
        }
        return List.of(config("greeting", greetings), config("tip", tips));
    }

    private static Map<String, Object> config(String type, List<String> value) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("type", type);
        config.put("value", value);
        return config;
    }

    private Object feedback(Server.Req req) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("uid", String.valueOf(req.user.uid));
        item.put("content", req.need("content"));
        item.put("time", LocalDateTime.now().format(Reports.TIME));
        feedback.add(item);
        return null;
    }

    private Object articles(Server.Req req) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < ARTICLES.length; i++) {
            if (ARTICLES[i][0].equals(req.need("type"))) {
                Map<String, String> article = new LinkedHashMap<>();
                article.put("name", ARTICLES[i][1]);
                article.put("author", ARTICLES[i][2]);
                article.put("abstr", ARTICLES[i][3]);
                article.put("date", String.valueOf(created - i * 86400L));
                article.put("image", req.baseUrl + "files/article-" + i + ".png");
                article.put("url", req.baseUrl + "files/article-" + i + ".html");
                list.add(article);
            }
        }
        return list;
    }

    /** A plain square of one colour, as a PNG. */
    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, rgb & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
