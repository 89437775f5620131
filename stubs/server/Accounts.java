// Stand-in for the backend's account service (user/*): accounts, verification codes, tokens, profile and avatar upload.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An account is found by its phone number or e-mail address. Passwords come as the app's digests
 * and are kept salted and hashed. A verification code is printed on the console, holds for five
 * minutes and for the one purpose (type) it was asked for, and is used up once accepted.
 */
final class Accounts {
    static final int TOKEN_NOT_EXITS = 1002;
    static final int TOKEN_EXPIRED = 1003;
    static final int USERNAME_HAS_EXISTED = 2002;
    static final int USER_ERROR = 2003;
    static final int CODE_TYPE_ERROR = 2004;
    static final int USER_ID_FORMAT_ERROR = 2005;
    static final int CODE_EXPIRED = 2008;
    static final int CODE_ERROR = 2009;
    static final int PASSWORD_ERROR = 2025;
    static final int OLD_PASSWORD_ERROR = 2038;

    /** Sent as the app's UserInfo; the transient fields stay on the server. */
    static final class User {
        int uid;
        String userName;
        String nickName;
        String email;
        String iconUrl;
        String iconAiUrl;
        String voicetype;
        transient String areaCode;
        transient String salt;
        transient String hash;
    }

    static final class Code {
        String value;
        String type;
        long expires;
    }

    static final class Session {
        User user;
        long expires;
    }

    private final Server server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> byAccount = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    private int nextUid = 10001;

    Accounts(Server server) {
        this.server = server;
        server.route("user/sendCode", false, this::sendCode);
        server.route("user/register", false, this::register);
        server.route("user/login", false, this::login);
        server.route("user/resetPassword", false, this::resetPassword);
        server.route("user/editPassword", true, this::editPassword);
        server.route("user/editPhone", true, req -> editAccount(req, req.need("phone"), false));
        server.route("user/editEmail", true, req -> editAccount(req, req.need("email"), true));
        server.route("user/editNickName", true, req -> req.user.nickName = req.need("nickName"));
        server.route("user/editIcon", true, req -> req.user.iconUrl = req.need("iconUrl"));
        server.route("user/editAiIcon", true, req -> req.user.iconAiUrl = req.need("iconAiUrl"));
        server.route("user/editVoicetype", true, this::editVoicetype);
        server.route("user/upload", true, this::upload);
        server.route("user/logout", true, req -> sessions.remove(req.token) != null);
        server.route("user/delete", true, this::delete);
        server.route("user/info", true, this::info);
    }

    /** The user of a token; refuses a missing, unknown or expired one. */
    User userOf(String token) {
        if (token == null || token.isEmpty()) {
            throw new Server.Refused(TOKEN_NOT_EXITS, "请先登录");
        }
        Session session = sessions.get(token);
        if (session == null || session.expires <= System.currentTimeMillis()) {
            sessions.remove(token);
            throw new Server.Refused(TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return session.user;
    }

    String codeFor(String account) {
        Code code = codes.get(account);
        return code == null ? null : code.value;
    }

    private static String account(Server.Req req, String name) {
        String account = req.need(name);
        if (!account.matches("\\d{5,15}") && !account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new Server.Refused(USER_ID_FORMAT_ERROR, "账号格式错误");
        }
        return account;
    }

    private User existing(String account) {
        User user = byAccount.get(account);
        if (user == null) {
            throw new Server.Refused(USER_ERROR, "账号不存在");
        }
        return user;
    }

    private void notTaken(String account) {
        if (byAccount.containsKey(account)) {
            throw new Server.Refused(USERNAME_HAS_EXISTED, "账号已存在");
        }
    }

    /** type: "1" register, "2" reset password, "3" change phone or e-mail. */
    private Object sendCode(Server.Req req) {
        String account = account(req, "account");
        String type = req.need("type");
        if (type.equals("1") || type.equals("3")) {
            notTaken(account);
        } else if (type.equals("2")) {
            existing(account);
        } else {
            throw new Server.Refused(CODE_TYPE_ERROR, "验证码类型错误");
        }
        Code code = new Code();
        code.value = String.format("%06d", random.nextInt(1_000_000));
        code.type = type;
        code.expires = System.currentTimeMillis() + server.codeMillis;
        codes.put(account, code);
        System.out.println("verification code for " + (req.get("areaCode").isEmpty() ? "" : "+" + req.get("areaCode") + " ") + account + " (type " + type + "): " + code.value);
        return null;
    }

    private void checkCode(String account, String type, String value) {
        Code code = codes.get(account);
        if (code == null || !code.type.equals(type)) {
            throw new Server.Refused(CODE_TYPE_ERROR, "请先获取验证码");
        }
        if (code.expires <= System.currentTimeMillis()) {
            codes.remove(account);
            throw new Server.Refused(CODE_EXPIRED, "验证码已过期");
        }
        if (!code.value.equals(value)) {
            throw new Server.Refused(CODE_ERROR, "验证码错误");
        }
        codes.remove(account);
    }

    private Object register(Server.Req req) {
        String account = account(req, "account");
        notTaken(account);
        checkCode(account, "1", req.need("code"));
        User user = new User();
        user.uid = nextUid++;
        user.areaCode = req.get("areaCode");
        if (account.contains("@")) {
            user.email = account;
        } else {
            user.userName = account;
        }
        user.nickName = "用户" + (user.email != null ? account.substring(0, account.indexOf('@')) : account.substring(account.length() - 4));
        setPassword(user, req.need("password"));
        byAccount.put(account, user);
        return null;
    }

    private Object login(Server.Req req) {
        User user = existing(req.need("account"));
        if (!user.hash.equals(hash(user.salt, req.need("password")))) {
            throw new Server.Refused(PASSWORD_ERROR, "密码错误");
        }
        Session session = new Session();
        session.user = user;
        session.expires = System.currentTimeMillis() + server.tokenMillis;
        String token = hash(String.valueOf(random.nextLong()), user.uid + ":" + System.nanoTime());
        sessions.put(token, session);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userInfo", user);
        return data;
    }

    private Object resetPassword(Server.Req req) {
        String account = req.need("account");
        User user = existing(account);
        if (!req.need("password").equals(req.need("repassword"))) {
            throw new Server.Refused(-1, "两次输入的密码不一致");
        }
        checkCode(account, "2", req.need("code"));
        setPassword(user, req.need("password"));
        // Every login of the account ends with the old password.
        sessions.values().removeIf(session -> session.user == user);
        return null;
    }

    private Object editPassword(Server.Req req) {
        if (!req.user.hash.equals(hash(req.user.salt, req.need("oldPassword")))) {
            throw new Server.Refused(OLD_PASSWORD_ERROR, "旧密码错误");
        }
        setPassword(req.user, req.need("newPassword"));
        return null;
    }

    /** A new phone number or e-mail address, checked with a type "3" code sent to it. */
    private Object editAccount(Server.Req req, String account, boolean email) {
        account(req, email ? "email" : "phone");
        User owner = byAccount.get(account);
        if (owner != null && owner != req.user) {
            throw new Server.Refused(USERNAME_HAS_EXISTED, "账号已存在");
        }
        checkCode(account, "3", req.need("code"));
        String old = email ? req.user.email : req.user.userName;
        if (old != null) {
            byAccount.remove(old);
        }
        if (email) {
            req.user.email = account;
        } else {
            req.user.userName = account;
            req.user.areaCode = req.get("areaCode");
        }
        byAccount.put(account, req.user);
        return null;
    }

    private Object editVoicetype(Server.Req req) {
        String voicetype = req.need("voicetype");
        if (!server.assistant.voices.containsKey(voicetype)) {
            throw new Server.Refused(-1, "没有这个音色: " + voicetype);
        }
        return req.user.voicetype = voicetype;
    }

    private Object upload(Server.Req req) {
        byte[] image = req.files.get("image");
        if (image == null || image.length == 0) {
            throw new Server.Refused(-1, "没有收到图片");
        }
        String name = req.fileNames.get("image");
        String ext = name.lastIndexOf('.') < 0 ? ".jpg" : name.substring(name.lastIndexOf('.')).toLowerCase();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("path", server.putFile(req, req.user.uid + "-" + server.newId() + ext, image));
        return data;
    }

    private Object delete(Server.Req req) {
        User user = req.user;
        byAccount.values().removeIf(u -> u == user);
        sessions.values().removeIf(session -> session.user == user);
        server.devices.byId.values().removeIf(device -> device.uid == user.uid);
        server.dossiers.byId.values().removeIf(dossier -> dossier.uid == user.uid);
        server.assistant.history.remove(user.uid);
        return null;
    }

    private Object info(Server.Req req) {
        if (!req.get("uid").equals(String.valueOf(req.user.uid))) {
            throw new Server.Refused(USER_ERROR, "用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", req.user);
        return data;
    }

    private void setPassword(User user, String password) {
        user.salt = Long.toHexString(random.nextLong());
        user.hash = hash(user.salt, password);
    }

    static String hash(String salt, String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
