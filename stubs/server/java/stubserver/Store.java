// Stand-in for the app's backend: its in-memory state, seeded from stubs/server/seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All data of the stand-in. Every access holds the Store's lock (see StubServer). */
final class Store {
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public int userId;
        public String tel;
        public String password;
        public String unionId;
        public String userName;
        public String avatar;
        public String profession;
        public String hospitalName;
        public String cureDomain;
        public String introduce;
        public String isOfficial;
        public JSONObject passCert;
        public JSONObject unPassCert;
        final Set<Integer> following = new LinkedHashSet<>();
        final List<Integer> collections = new ArrayList<>();
    }

    public static class Art {
        public int id;
        public int authorId;
        public String title;
        public String description;
        public String image;
        public int article_type;
        public String videoUrl;
        public String videoImage;
        public String categoryId;
        public List<Integer> tagIds = new ArrayList<>();
        public List<String> keywordList = new ArrayList<>();
        public String htmlContent;
        public String createDate;
        public int hits;
        public int appraiseNum;
        public int collectNum;
        public boolean recommend;
        public int sts = 3;
        final Set<Integer> likers = new HashSet<>();
        final Set<Integer> collectors = new HashSet<>();

        boolean isEvent() {
            return "2".equals(categoryId);
        }
    }

    public static class Cmt {
        public int id;
        public int articleId;
        public int belongType;
        public int belongId;
        public int userId;
        public Integer toUserId;
        public String comment;
        public int commentType;
        public String fileUrl;
        public String videoImage;
        public int width;
        public int height;
        public String createTime;
        public int appraiseNum;
        public int delFlag;
        final Set<Integer> likers = new HashSet<>();
    }

    public static class Msg {
        public int id;
        public int userId;
        public int messageType;
        public boolean read;
        public String title;
        public String content;
        public String comment;
        public int articleId;
        public int fromUserId;
        public int minutesAgo;
        public String createTime;
    }

    public static class Income {
        public int userId;
        public int incomeType;
        public String title;
        public double money;
        public int daysAgo;
        public String createTime;
    }

    final JSONObject seed;
    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> cosTokens = new HashMap<>();
    final List<Art> articles = new ArrayList<>();
    final List<Cmt> comments = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Income> incomes = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    final List<JSONObject> feedbacks = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int nextUserId;
    int nextCommentId;
    int nextMessageId = 1;

    Store() {
        seed = JSON.parseObject(readSeed());
        for (User u : seed.getJSONArray("doctors").toJavaList(User.class)) {
            users.put(u.userId, u);
            nextUserId = Math.max(nextUserId, u.userId + 1);
        }
        for (Object pair : seed.getJSONArray("follows")) {
            JSONArray p = (JSONArray) pair;
            users.get(p.getInteger(0)).following.add(p.getInteger(1));
        }
        articles.addAll(seed.getJSONArray("articles").toJavaList(Art.class));
        for (Cmt c : seed.getJSONArray("comments").toJavaList(Cmt.class)) {
            comments.add(c);
            nextCommentId = Math.max(nextCommentId, c.id + 1);
        }
        nextUserId = Math.max(nextUserId, 100);
    }

    /** The seed file: on the class path as "seed.json", else stubs/server/seed.json under the working directory. */
    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    User userByTel(String tel) {
        for (User u : users.values()) {
            if (u.tel != null && u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    User userByUnionId(String unionId) {
        for (User u : users.values()) {
            if (u.unionId != null && u.unionId.equals(unionId)) {
                return u;
            }
        }
        return null;
    }

    /** A new account for the phone, with the seed's messages and incomes copied for it. */
    User createUser(String tel) {
        User u = new User();
        u.userId = nextUserId++;
        u.tel = tel;
        u.userName = tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
        u.avatar = "/img/avatar_" + u.userId + "_120x120.png";
        users.put(u.userId, u);
        LocalDateTime now = LocalDateTime.now();
        for (Msg t : seed.getJSONArray("messageTemplates").toJavaList(Msg.class)) {
            t.id = nextMessageId++;
            t.userId = u.userId;
            t.createTime = now.minusMinutes(t.minutesAgo).format(MINUTE);
            messages.add(t);
        }
        for (Income t : seed.getJSONArray("incomeTemplates").toJavaList(Income.class)) {
            t.userId = u.userId;
            t.createTime = now.minusDays(t.daysAgo).withHour(10 + t.daysAgo % 9).withMinute(t.daysAgo * 7 % 60)
                    .withSecond(t.daysAgo * 13 % 60).format(SECOND);
            incomes.add(t);
        }
        return u;
    }

    Art article(int id) {
        for (Art a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Cmt comment(int id) {
        for (Cmt c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    int fans(int userId) {
        int n = 0;
        for (User u : users.values()) {
            if (u.following.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    int commentNum(Art a) {
        int n = 0;
        for (Cmt c : comments) {
            if (c.belongType == 0 && c.belongId == a.id && c.delFlag == 0) {
                n++;
            }
        }
        return n;
    }

    int replyNum(Cmt parent) {
        int n = 0;
        for (Cmt c : comments) {
            if (c.belongType == 1 && c.belongId == parent.id && c.delFlag == 0) {
                n++;
            }
        }
        return n;
    }

    /** A seed dictionary entry (professions, cureDomains) by name or by id text; null if none. */
    JSONObject dictEntry(String dict, String key) {
        if (key == null) {
            return null;
        }
        for (Object o : seed.getJSONArray(dict)) {
            JSONObject e = (JSONObject) o;
            if (key.equals(e.getString("name")) || key.equals(e.getString("id"))) {
                return e;
            }
        }
        return null;
    }

    void addMessage(int toUserId, int type, String title, String text, int articleId, int fromUserId) {
        Msg m = new Msg();
        m.id = nextMessageId++;
        m.userId = toUserId;
        m.messageType = type;
        m.title = title;
        m.content = text;
        m.comment = text;
        m.articleId = articleId;
        m.fromUserId = fromUserId;
        m.createTime = LocalDateTime.now().format(MINUTE);
        messages.add(m);
    }
}
