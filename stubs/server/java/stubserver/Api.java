// Stand-in for the app's backend: the table of /api/ routes (every ApiStores call) and their handlers.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;
import stubserver.Store.Art;
import stubserver.Store.Cmt;
import stubserver.Store.Income;
import stubserver.Store.Msg;
import stubserver.Store.User;

final class Api {
    static final String NOT_BOUND = "用户还未绑定微信";

    /** A route: whether it needs a logged-in caller, and its handler. */
    static final class Route {
        final boolean login;
        final Function<Req, Reply> handler;

        Route(boolean login, Function<Req, Reply> handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final Map<String, Route> ROUTES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    static Store db;

    private static void open(String path, Function<Req, Reply> h) {
        ROUTES.put(path, new Route(false, h));
    }

    private static void auth(String path, Function<Req, Reply> h) {
        ROUTES.put(path, new Route(true, h));
    }

    static {
        open("user/sendCode", r -> sendCode(r, "login"));
        auth("user/sendCodeWithToken", r -> sendCode(r, "changeTel"));
        open("user/sendFindBackPwdCode", r -> sendCode(r, "findPwd"));
        open("user/login", Api::login);
        open("user/loginByWX", Api::loginByWX);
        auth("user/getUserInfo", r -> ok(userView(r.user, r.user, r.host, true)));
        open("user/bindWxToTel", Api::bindWxToTel);
        open("user/loginByPwd", Api::loginByPwd);
        auth("user/setPwd", Api::setPwd);
        auth("user/changeTel", Api::changeTel);
        auth("user/changeWX", Api::changeWX);
        auth("user/setDeviceTokens", r -> {
            StubServer.share("deviceToken." + r.user.userId, r.body.getString("deviceTokens"));
            return ok(null);
        });
        auth("user/getUserCert", Api::getUserCert);
        auth("user/setUserCert", Api::setUserCert);
        open("banners/getBanners", Api::getBanners);
        open("article/getRecommendArticles", r -> articles(r, a -> a.recommend));
        // doctor.stubNoEvents=true answers as a server that has no events yet (for the empty list).
        open("article/getImportantEvents", r -> articles(r, a -> a.isEvent() && !Boolean.getBoolean("doctor.stubNoEvents")));
        open("article/getFeaturedArticles", r -> articles(r, a -> !a.isEvent()));
        auth("article/getAttentionArticles", r -> articles(r, a -> r.user.following.contains(a.authorId)));
        open("article/getArticlesByCategoryId", r -> articles(r, a -> a.categoryId.equals(r.q("categoryId"))));
        open("category/specialSubjects", Api::specialSubjects);
        open("category/tags", r -> ok(r.seed().getJSONArray("tags")));
        open("article/getArticlesByTagId", r -> articles(r, a -> a.tagIds.contains(r.qi("tagId", 0))));
        open("cyclopedia/searchCyclopedia", Api::searchCyclopedia);
        open("article/searchArticles", Api::searchArticles);
        open("article/detail", Api::articleDetail);
        auth("article/apprise", r -> appraise(r, true));
        auth("article/cancelApprise", r -> appraise(r, false));
        auth("article/collect", r -> collect(r, true));
        auth("article/cancelCollect", r -> collect(r, false));
        auth("setting/getCOSToken", r -> {
            String token = "cos_" + UUID.randomUUID().toString().replace("-", "");
            db.cosTokens.put(token, r.user.userId);
            return ok(token);
        });
        auth("file/upload", Api::upload);
        open("comment/getArticleComment", Api::getArticleComment);
        auth("comment/addComment", Api::addComment);
        auth("comment/deleteComment", Api::deleteComment);
        auth("comment/appraiseComment", r -> appraiseComment(r, true));
        auth("comment/cancelAppraiseComment", r -> appraiseComment(r, false));
        auth("article/informArticle", r -> inform(r, "article", r.body.getInteger("id")));
        auth("comment/informComment", r -> inform(r, "comment",
                r.body.containsKey("commentId") ? r.body.getInteger("commentId") : r.body.getInteger("id")));
        auth("article/pulledArticle", Api::pulledArticle);
        auth("attentions/getAttentionUsers", Api::getAttentionUsers);
        auth("attentions/getFans", Api::getFans);
        auth("attentions/attentionUser", r -> attention(r, true));
        auth("attentions/cancelAttention", r -> attention(r, false));
        auth("user/getMyCollections", Api::getMyCollections);
        open("user/getDoctorInfo", Api::getDoctorInfo);
        auth("article/getSelfArticles", Api::getSelfArticles);
        open("article/getDoctorArticles", r -> articles(r, a -> a.authorId == r.qi("doctorId", 0)));
        open("setting/getSetting", Api::getSetting);
        open("comment/getChildComment", Api::getChildComment);
        open("comment/detail", Api::commentDetail);
        auth("setting/getUserProfession", Api::getUserProfession);
        auth("oa/notify/hasUnReadMsg", Api::hasUnReadMsg);
        auth("oa/notify/messages", Api::messages);
        auth("oa/notify/readMessagesByType", Api::readMessagesByType);
        auth("oa/notify/read", Api::readMessage);
        auth("userincome/getIncomeList", Api::getIncomeList);
        auth("userincome/getTotalIncome", Api::getTotalIncome);
        open("update/checkUpdate", Api::checkUpdate);
        open("user/confirmPwd", Api::confirmPwd);
        auth("user/addFeedback", r -> {
            JSONObject f = new JSONObject(true);
            f.put("userId", r.user.userId);
            f.put("content", r.body.getString("content"));
            f.put("createTime", LocalDateTime.now().format(Store.SECOND));
            db.feedbacks.add(f);
            return ok(null);
        });
    }

    // ---- envelope and paging ----

    static Reply ok(Object data) {
        return new Reply(8, "操作成功", data);
    }

    static Reply fail(String msg) {
        return new Reply(1, msg, null);
    }

    /** One page of the items: curPage from 1, size (default 20); total is the count of all items. */
    static <T> Reply page(Req r, List<T> items, Function<T, Object> view) {
        int size = Math.max(1, r.qi("size", 20));
        int from = Math.min(items.size(), (Math.max(1, r.qi("curPage", 1)) - 1) * size);
        List<Object> list = items.subList(from, Math.min(items.size(), from + size)).stream()
                .map(view).collect(Collectors.toList());
        JSONObject page = new JSONObject(true);
        page.put("list", list);
        page.put("total", items.size());
        return ok(page);
    }

    // ---- views: the JSON the app's beans read ----

    private static void profile(JSONObject o, User u, String host) {
        JSONObject p = db.dictEntry("professions", u.profession);
        o.put("avatar", StubServer.abs(host, u.avatar));
        o.put("userName", u.userName);
        o.put("hospitalName", u.hospitalName);
        o.put("cureDomain", u.cureDomain);
        o.put("profession", u.profession);
        o.put("professionColor", p == null ? null : p.getString("color"));
        o.put("professionBgColor", p == null ? null : p.getString("bgColor"));
        o.put("isOfficial", u.isOfficial);
    }

    /** A user as UserBean; with session, also the fields the app caches after a login. */
    static JSONObject userView(User u, User me, String host, boolean session) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.userId);
        profile(o, u, host);
        o.put("introduce", u.introduce);
        o.put("fansNum", db.fans(u.userId));
        o.put("attentionNum", u.following.size());
        int appraised = 0;
        int collected = 0;
        for (Art a : db.articles) {
            if (a.authorId == u.userId) {
                appraised += a.appraiseNum + a.likers.size();
                collected += a.collectNum + a.collectors.size();
            }
        }
        o.put("appraiseNum", appraised);
        o.put("collectionNum", collected);
        o.put("attention", me != null && me.following.contains(u.userId));
        if (session) {
            o.put("mobile", u.tel);
            o.put("isSetPwd", u.password == null ? 0 : 1);
            o.put("bindWX", u.unionId != null);
            o.put("unionId", u.unionId);
        }
        return o;
    }

    private static JSONObject session(User u, String host) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, u.userId);
        JSONObject o = userView(u, u, host, true);
        o.put("token", token);
        return o;
    }

    static JSONObject articleView(Art a, User me, String host, boolean detail) {
        User author = db.users.get(a.authorId);
        int[] size = StubServer.imageSize(a.image);
        JSONObject o = new JSONObject(true);
        o.put("id", a.id);
        o.put("title", a.title);
        o.put("description", a.description);
        o.put("shareUrl", "http://" + host + "/share/article/" + a.id);
        o.put("image", StubServer.abs(host, a.image));
        o.put("imageWidth", size[0]);
        o.put("imageHeight", size[1]);
        o.put("createBy", String.valueOf(a.authorId));
        o.put("article_type", a.article_type);
        o.put("videoUrl", StubServer.abs(host, a.videoUrl));
        o.put("videoImage", StubServer.abs(host, a.videoImage));
        profile(o, author, host);
        o.put("createDate", a.createDate);
        o.put("hits", a.hits);
        o.put("commentNum", db.commentNum(a));
        o.put("collectNum", a.collectNum + a.collectors.size());
        o.put("appraiseNum", a.appraiseNum + a.likers.size());
        o.put("categoryId", a.categoryId);
        if (detail) {
            o.put("htmlContent", a.htmlContent);
        }
        o.put("keywordList", a.keywordList);
        o.put("attention", me != null && me.following.contains(a.authorId));
        o.put("appraise", me != null && a.likers.contains(me.userId));
        o.put("collect", me != null && a.collectors.contains(me.userId));
        o.put("sts", a.sts);
        return o;
    }

    static JSONObject commentView(Cmt c, User me, String host) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("userId", c.userId);
        o.put("toUserId", c.toUserId);
        o.put("toUserName", c.toUserId == null ? null : db.users.get(c.toUserId).userName);
        profile(o, db.users.get(c.userId), host);
        o.put("comment", c.comment);
        o.put("commentType", c.commentType);
        o.put("fileUrl", StubServer.abs(host, c.fileUrl));
        o.put("videoImage", StubServer.abs(host, c.videoImage));
        o.put("createTime", c.createTime);
        o.put("appendCommentNum", String.valueOf(db.replyNum(c)));
        o.put("appraiseNum", String.valueOf(c.appraiseNum + c.likers.size()));
        o.put("appraise", me != null && c.likers.contains(me.userId));
        o.put("delFlag", c.delFlag);
        return o;
    }

    // ---- users and login ----

    private static boolean isTel(String tel) {
        return tel != null && tel.matches("1\\d{10}");
    }

    private static Reply sendCode(Req r, String purpose) {
        String tel = r.q("tel");
        if (!isTel(tel)) {
            return fail("请输入正确的手机号");
        }
        if (purpose.equals("findPwd") && db.userByTel(tel) == null) {
            return fail("该手机号未注册");
        }
        if (purpose.equals("changeTel") && db.userByTel(tel) != null) {
            return fail("该手机号已被其他账号使用");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        db.codes.put(purpose + ":" + tel, code);
        StubServer.share("code." + tel, code);
        System.out.println("SMS code for " + tel + ": " + code);
        return ok(null);
    }

    /** Checks the SMS code sent to the phone for the purpose; a matching code is used up. */
    private static boolean useCode(String purpose, String tel, String code) {
        String key = purpose + ":" + tel;
        if (code != null && code.equals(db.codes.get(key))) {
            db.codes.remove(key);
            return true;
        }
        return false;
    }

    private static Reply login(Req r) {
        String tel = r.q("tel");
        if (!useCode("login", tel, r.q("code"))) {
            return fail("验证码错误");
        }
        User u = db.userByTel(tel);
        return ok(session(u != null ? u : db.createUser(tel), r.host));
    }

    private static Reply loginByWX(Req r) {
        String code = r.body.getString("code");
        if (code == null || code.isEmpty()) {
            return fail("微信授权失败");
        }
        // In this stub the unionId is simply "wx_" plus the authorization code the app sent, and
        // WeChat is never called. Under WeChat's own login, a code is single-use and short-lived,
        // and a server exchanges it with WeChat for the user's unionid, which stays the same for
        // that user across logins.
        User u = db.userByUnionId("wx_" + code);
        if (u == null) {
            JSONObject data = new JSONObject();
            data.put("unionId", "wx_" + code);
            return new Reply(5, NOT_BOUND, data);
        }
        return ok(session(u, r.host));
    }

    private static Reply bindWxToTel(Req r) {
        String tel = r.body.getString("tel");
        String unionId = r.body.getString("unionId");
        if (unionId == null || unionId.isEmpty()) {
            return fail("微信授权失败");
        }
        if (!useCode("login", tel, r.body.getString("code"))) {
            return fail("验证码错误");
        }
        User u = db.userByTel(tel);
        User bound = db.userByUnionId(unionId);
        if (bound != null && bound != u) {
            return fail("该微信已绑定其他账号");
        }
        if (u != null && u.unionId != null && !u.unionId.equals(unionId)) {
            return fail("该手机号已绑定其他微信");
        }
        if (u == null) {
            u = db.createUser(tel);
        }
        u.unionId = unionId;
        return ok(session(u, r.host));
    }

    private static Reply loginByPwd(Req r) {
        User u = db.userByTel(r.body.getString("tel"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (u.password == null) {
            return fail("该账号还未设置密码，请使用验证码登录");
        }
        if (!u.password.equals(r.body.getString("password"))) {
            return fail("密码错误");
        }
        return ok(session(u, r.host));
    }

    private static Reply setPwd(Req r) {
        String pwd = r.body.getString("pwd");
        if (r.body.containsKey("oldPwd") && !String.valueOf(r.body.getString("oldPwd")).equals(r.user.password)) {
            return fail("原密码错误");
        }
        if (pwd == null || pwd.isEmpty()) {
            return fail("请输入密码");
        }
        if (!pwd.equals(r.body.getString("confirmPwd"))) {
            return fail("两次密码不一致");
        }
        r.user.password = pwd;
        return ok(null);
    }

    private static Reply confirmPwd(Req r) {
        String tel = r.body.getString("tel");
        String password = r.body.getString("password");
        if (!useCode("findPwd", tel, r.body.getString("code"))) {
            return fail("验证码错误");
        }
        if (password == null || password.isEmpty()) {
            return fail("请输入密码");
        }
        User u = db.userByTel(tel);
        if (u == null) {
            return fail("该手机号未注册");
        }
        u.password = password;
        return ok(null);
    }

    private static Reply changeTel(Req r) {
        String tel = r.body.getString("tel");
        if (!useCode("changeTel", tel, r.body.getString("code"))) {
            return fail("验证码错误");
        }
        if (db.userByTel(tel) != null) {
            return fail("该手机号已被其他账号使用");
        }
        r.user.tel = tel;
        return ok(null);
    }

    private static Reply changeWX(Req r) {
        String code = r.body.getString("code");
        if (code == null || code.isEmpty()) {
            return fail("微信授权失败");
        }
        User bound = db.userByUnionId("wx_" + code);
        if (bound != null && bound != r.user) {
            return fail("该微信已绑定其他账号");
        }
        r.user.unionId = "wx_" + code;
        return ok(null);
    }

    // ---- certification and settings ----

    private static Reply getUserCert(Req r) {
        String audit = System.getProperty("doctor.stubServer.audit." + r.user.userId);
        if (audit != null && r.user.unPassCert != null) {
            StubServer.share("audit." + r.user.userId, null);
            r.user.unPassCert.put("status", Integer.parseInt(audit.substring(0, 1)));
            r.user.unPassCert.put("auditRemark", audit.substring(2));
            if (audit.startsWith("2")) {
                r.user.passCert = r.user.unPassCert;
                r.user.unPassCert = null;
            }
        }
        JSONObject cert = new JSONObject(true);
        cert.put("passCert", certView(r.user.passCert, r.host));
        cert.put("unPassCert", certView(r.user.unPassCert, r.host));
        return ok(cert);
    }

    private static JSONObject certView(JSONObject c, String host) {
        if (c == null) {
            return null;
        }
        JSONObject o = (JSONObject) c.clone();
        o.put("headurl", StubServer.abs(host, c.getString("headurl")));
        JSONArray imgs = new JSONArray();
        for (Object i : c.getJSONArray("userCertImgs")) {
            JSONObject img = new JSONObject();
            img.put("url", StubServer.abs(host, ((JSONObject) i).getString("url")));
            imgs.add(img);
        }
        o.put("userCertImgs", imgs);
        return o;
    }

    private static Reply setUserCert(Req r) {
        JSONObject b = r.body;
        JSONObject c = new JSONObject(true);
        c.put("status", 1);
        c.put("realName", b.getString("realName"));
        c.put("userName", b.getString("realName"));
        c.put("idCard", b.getString("idCard"));
        c.put("hospitalName", b.getString("hospitalName"));
        c.put("eduSchool", b.getString("eduSchool"));
        c.put("profession", dictName("professions", b.getString("profession")));
        c.put("cureDomain", dictName("cureDomains", b.getString("cureDomain")));
        c.put("introduce", b.getString("introduce"));
        c.put("headurl", b.getString("headurl"));
        JSONArray imgs = new JSONArray();
        JSONArray sent = b.getJSONArray("userCertImgs");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            String url = sent.getJSONObject(i).getString("url");
            if (url != null && !url.isEmpty()) {
                JSONObject img = new JSONObject();
                img.put("url", url);
                imgs.add(img);
            }
        }
        c.put("userCertImgs", imgs);
        r.user.unPassCert = c;
        return ok(null);
    }

    /** The display name for an id sent by the form; other text is kept as sent. */
    private static String dictName(String dict, String value) {
        JSONObject e = db.dictEntry(dict, value);
        return e == null ? value : e.getString("name");
    }

    private static Reply getSetting(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("profession", idNames(r.seed().getJSONArray("professions")));
        o.put("cureDomain", idNames(r.seed().getJSONArray("cureDomains")));
        return ok(o);
    }

    private static JSONArray idNames(JSONArray dict) {
        JSONArray out = new JSONArray();
        for (Object o : dict) {
            JSONObject e = new JSONObject(true);
            e.put("id", ((JSONObject) o).getInteger("id"));
            e.put("name", ((JSONObject) o).getString("name"));
            out.add(e);
        }
        return out;
    }

    private static Reply getUserProfession(Req r) {
        JSONArray out = new JSONArray();
        JSONObject p = db.dictEntry("professions", r.user.profession);
        if (p != null) {
            JSONObject e = new JSONObject(true);
            e.put("id", p.getInteger("id"));
            e.put("name", p.getString("name"));
            out.add(e);
        }
        return ok(out);
    }

    // ---- home ----

    private static Reply getBanners(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.seed().getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            e.put("type", b.getInteger("type"));
            e.put("val", b.getInteger("type") == 1 ? b.getString("val") : StubServer.abs(r.host, b.getString("val")));
            e.put("image", StubServer.abs(r.host, b.getString("image")));
            out.add(e);
        }
        return ok(out);
    }

    private static Reply specialSubjects(Req r) {
        List<JSONObject> subjects = new ArrayList<>();
        for (Object o : r.seed().getJSONArray("subjects")) {
            JSONObject s = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            e.put("id", s.getString("id"));
            e.put("image", StubServer.abs(r.host, s.getString("image")));
            e.put("bigImage", StubServer.abs(r.host, s.getString("bigImage")));
            subjects.add(e);
        }
        return page(r, subjects, e -> e);
    }

    private static Reply searchCyclopedia(Req r) {
        String key = r.q("searchKey") == null ? "" : r.q("searchKey").trim();
        for (Object o : r.seed().getJSONArray("cyclopedia")) {
            JSONObject c = (JSONObject) o;
            List<String> names = new ArrayList<>();
            names.add(c.getString("name"));
            for (String alias : c.getString("aliasName").split("[、,，]")) {
                names.add(alias.trim());
            }
            for (String name : names) {
                if (!key.isEmpty() && !name.isEmpty() && (key.contains(name) || name.contains(key))) {
                    JSONObject e = new JSONObject(true);
                    e.put("name", c.getString("name"));
                    e.put("aliasName", c.getString("aliasName"));
                    e.put("image", StubServer.abs(r.host, c.getString("image")));
                    e.put("describle", c.getString("describle"));
                    e.put("cyclopediaDetailVOList", c.getJSONArray("sections"));
                    return ok(e);
                }
            }
        }
        return ok(null);
    }

    // ---- articles ----

    /** Published articles (sts 3) that pass the filter, newest first. */
    private static List<Art> published(Predicate<Art> filter) {
        return db.articles.stream().filter(a -> a.sts == 3).filter(filter)
                .sorted(Comparator.comparing((Art a) -> a.createDate).thenComparing(a -> a.id).reversed())
                .collect(Collectors.toList());
    }

    private static Reply articles(Req r, Predicate<Art> filter) {
        return page(r, published(filter), a -> articleView(a, r.user, r.host, false));
    }

    private static Reply searchArticles(Req r) {
        String key = r.q("searchKey") == null ? "" : r.q("searchKey").trim();
        return articles(r, a -> a.title.contains(key) || a.description.contains(key) || a.keywordList.contains(key));
    }

    private static Reply getSelfArticles(Req r) {
        List<Art> own = db.articles.stream().filter(a -> a.authorId == r.user.userId)
                .sorted(Comparator.comparing((Art a) -> a.createDate).thenComparing(a -> a.id).reversed())
                .collect(Collectors.toList());
        return page(r, own, a -> articleView(a, r.user, r.host, false));
    }

    private static Reply getMyCollections(Req r) {
        boolean events = r.qi("type", 0) == 1;
        List<Art> list = new ArrayList<>();
        for (int i = r.user.collections.size() - 1; i >= 0; i--) {
            Art a = db.article(r.user.collections.get(i));
            if (a.isEvent() == events) {
                list.add(a);
            }
        }
        return page(r, list, a -> articleView(a, r.user, r.host, false));
    }

    private static Reply articleDetail(Req r) {
        Art a = db.article(r.qi("id", 0));
        if (a == null) {
            return fail("文章不存在");
        }
        if (a.sts != 3 && (r.user == null || r.user.userId != a.authorId)) {
            return fail("该文章已下架");
        }
        a.hits++;
        return ok(articleView(a, r.user, r.host, true));
    }

    /** The article named by the body's articleId, if it is published (or the caller's own). */
    private static Art bodyArticle(Req r) {
        Art a = db.article(r.body.getIntValue("articleId"));
        return a == null || (a.sts != 3 && a.authorId != r.user.userId) ? null : a;
    }

    private static Reply appraise(Req r, boolean on) {
        Art a = bodyArticle(r);
        if (a == null) {
            return fail("文章不存在");
        }
        if (on && a.likers.add(r.user.userId) && a.authorId != r.user.userId) {
            db.addMessage(a.authorId, 1, "赞了你的文章", "赞了你的文章", a.id, r.user.userId);
        } else if (!on) {
            a.likers.remove(r.user.userId);
        }
        return ok(null);
    }

    private static Reply collect(Req r, boolean on) {
        Art a = bodyArticle(r);
        if (a == null) {
            return fail("文章不存在");
        }
        r.user.collections.remove(Integer.valueOf(a.id));
        a.collectors.remove(r.user.userId);
        if (on) {
            r.user.collections.add(a.id);
            a.collectors.add(r.user.userId);
        }
        return ok(null);
    }

    private static Reply pulledArticle(Req r) {
        Art a = db.article(r.body.getIntValue("articleId"));
        if (a == null || a.authorId != r.user.userId) {
            return fail("只能下架自己的文章");
        }
        if (a.sts != 3) {
            return fail("该文章不能下架");
        }
        a.sts = 4;
        return ok(null);
    }

    private static Reply inform(Req r, String kind, Integer id) {
        if (id == null || (kind.equals("article") ? db.article(id) == null : db.comment(id) == null)) {
            return fail(kind.equals("article") ? "文章不存在" : "评论不存在");
        }
        JSONObject report = new JSONObject(true);
        report.put("kind", kind);
        report.put("id", id);
        report.put("userId", r.user.userId);
        db.reports.add(report);
        return ok(null);
    }

    // ---- comments ----

    private static Reply getArticleComment(Req r) {
        int articleId = r.qi("articleId", 0);
        List<Cmt> list = db.comments.stream()
                .filter(c -> c.belongType == 0 && c.belongId == articleId && c.delFlag == 0)
                .sorted(Comparator.comparing((Cmt c) -> c.id).reversed()).collect(Collectors.toList());
        return page(r, list, c -> commentView(c, r.user, r.host));
    }

    private static Reply getChildComment(Req r) {
        int parent = r.qi("commentId", 0);
        List<Cmt> list = db.comments.stream()
                .filter(c -> c.belongType == 1 && c.belongId == parent && c.delFlag == 0)
                .collect(Collectors.toList());
        return page(r, list, c -> commentView(c, r.user, r.host));
    }

    private static Reply commentDetail(Req r) {
        Cmt c = db.comment(r.qi("commentId", 0));
        return c == null ? fail("评论不存在") : ok(commentView(c, r.user, r.host));
    }

    private static Reply addComment(Req r) {
        JSONObject b = r.body;
        int belongType = b.getIntValue("belongType");
        int commentType = b.getIntValue("commentType");
        String content = b.getString("content");
        Cmt c = new Cmt();
        if (belongType == 0) {
            Art a = db.article(b.getIntValue("belongId"));
            if (a == null || a.sts != 3) {
                return fail("文章不存在");
            }
            c.articleId = a.id;
        } else {
            Cmt parent = db.comment(b.getIntValue("belongId"));
            if (parent == null || parent.delFlag == 1) {
                return fail("该评论已删除");
            }
            c.articleId = parent.articleId;
        }
        if (commentType == 0 && (content == null || content.trim().isEmpty())) {
            return fail("请输入评论内容");
        }
        if (commentType != 0 && (b.getString("fileUrl") == null || b.getString("fileUrl").isEmpty())) {
            return fail("请选择图片或视频");
        }
        c.toUserId = b.getInteger("toUserId");
        if (c.toUserId != null && !db.users.containsKey(c.toUserId)) {
            return fail("回复的用户不存在");
        }
        c.id = db.nextCommentId++;
        c.belongType = belongType;
        c.belongId = b.getIntValue("belongId");
        c.userId = r.user.userId;
        c.comment = content;
        c.commentType = commentType;
        c.fileUrl = b.getString("fileUrl");
        c.width = b.getIntValue("width");
        c.height = b.getIntValue("height");
        c.createTime = LocalDateTime.now().format(Store.MINUTE);
        db.comments.add(c);
        int notify = belongType == 0 ? db.article(c.articleId).authorId
                : c.toUserId != null ? c.toUserId : db.comment(c.belongId).userId;
        if (notify != r.user.userId) {
            db.addMessage(notify, 1, belongType == 0 ? "评论了你的文章" : "回复了你的评论",
                    content != null ? content : commentType == 1 ? "[图片]" : "[视频]", c.articleId, r.user.userId);
        }
        return ok(null);
    }

    private static Reply deleteComment(Req r) {
        Cmt c = db.comment(r.body.getIntValue("commentId"));
        if (c == null) {
            return fail("评论不存在");
        }
        if (c.userId != r.user.userId) {
            return fail("不能删除他人评论");
        }
        c.delFlag = 1;
        return ok(null);
    }

    private static Reply appraiseComment(Req r, boolean on) {
        Cmt c = db.comment(r.body.getIntValue("commentId"));
        if (c == null || c.delFlag == 1) {
            return fail("该评论已删除");
        }
        if (on) {
            c.likers.add(r.user.userId);
        } else {
            c.likers.remove(r.user.userId);
        }
        return ok(null);
    }

    // ---- follows and doctors ----

    private static Reply attention(Req r, boolean on) {
        Integer userId = r.body.getInteger("userId");
        if (userId == null || !db.users.containsKey(userId)) {
            return fail("用户不存在");
        }
        if (userId == r.user.userId) {
            return fail("不能关注自己");
        }
        if (on) {
            r.user.following.add(userId);
        } else {
            r.user.following.remove(userId);
        }
        return ok(null);
    }

    private static Reply getAttentionUsers(Req r) {
        List<User> list = new ArrayList<>();
        for (Integer id : r.user.following) {
            list.add(0, db.users.get(id));
        }
        return page(r, list, u -> userView(u, r.user, r.host, false));
    }

    private static Reply getFans(Req r) {
        List<User> list = db.users.values().stream().filter(u -> u.following.contains(r.user.userId))
                .sorted(Comparator.comparing((User u) -> u.userId)).collect(Collectors.toList());
        return page(r, list, u -> userView(u, r.user, r.host, false));
    }

    private static Reply getDoctorInfo(Req r) {
        User u = db.users.get(r.qi("doctorId", 0));
        return u == null ? fail("医生不存在") : ok(userView(u, r.user, r.host, false));
    }

    // ---- messages ----

    /** The caller's messages of the type (0: all), newest first. */
    private static List<Msg> myMessages(Req r, int type) {
        return db.messages.stream().filter(m -> m.userId == r.user.userId && (type == 0 || m.messageType == type))
                .sorted(Comparator.comparing((Msg m) -> m.createTime).thenComparing(m -> m.id).reversed())
                .collect(Collectors.toList());
    }

    private static Reply hasUnReadMsg(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("interactionUnRead", myMessages(r, 1).stream().anyMatch(m -> !m.read));
        o.put("systemUnRead", myMessages(r, 2).stream().anyMatch(m -> !m.read));
        return ok(o);
    }

    private static Reply messages(Req r) {
        return page(r, myMessages(r, r.qi("messageType", 1)), m -> {
            JSONObject o = new JSONObject(true);
            o.put("id", m.id);
            o.put("messageType", m.messageType);
            o.put("read", m.read);
            o.put("title", m.title);
            o.put("content", m.content);
            o.put("createTime", m.createTime);
            Art a = db.article(m.articleId);
            if (a != null) {
                o.put("articleId", a.id);
                o.put("articleTitle", a.title);
                o.put("articleImage", StubServer.abs(r.host, a.image));
            }
            o.put("comment", m.comment);
            User from = db.users.get(m.fromUserId);
            if (from != null) {
                profile(o, from, r.host);
                o.remove("cureDomain");
                o.remove("isOfficial");
            }
            return o;
        });
    }

    private static Reply readMessagesByType(Req r) {
        for (Msg m : myMessages(r, r.body.getIntValue("messageType"))) {
            m.read = true;
        }
        return ok(null);
    }

    private static Reply readMessage(Req r) {
        for (Msg m : myMessages(r, 0)) {
            if (m.id == r.qi("id", 0)) {
                m.read = true;
                return ok(null);
            }
        }
        return fail("消息不存在");
    }

    // ---- income ----

    private static List<Income> myIncomes(Req r) {
        return db.incomes.stream().filter(i -> i.userId == r.user.userId)
                .sorted(Comparator.comparing((Income i) -> i.createTime).reversed()).collect(Collectors.toList());
    }

    private static Reply getIncomeList(Req r) {
        int type = r.qi("incomeType", 0);
        String start = r.q("startTime");
        String end = r.q("endTime");
        List<Income> list = myIncomes(r).stream()
                .filter(i -> type == 0 || i.incomeType == type)
                .filter(i -> start == null || i.createTime.substring(0, 10).compareTo(start) >= 0)
                .filter(i -> end == null || i.createTime.substring(0, 10).compareTo(end) <= 0)
                .collect(Collectors.toList());
        return page(r, list, i -> {
            JSONObject o = new JSONObject(true);
            o.put("title", i.title);
            o.put("money", i.money);
            o.put("createTime", i.createTime);
            return o;
        });
    }

    private static Reply getTotalIncome(Req r) {
        String month = LocalDate.now().toString().substring(0, 7);
        double article = 0;
        double goods = 0;
        double total = 0;
        int articleNum = 0;
        for (Income i : myIncomes(r)) {
            if (i.money > 0) {
                total += i.money;
            }
            if (i.createTime.startsWith(month) && i.incomeType == 1) {
                article += i.money;
                articleNum++;
            } else if (i.createTime.startsWith(month) && i.incomeType == 2) {
                goods += i.money;
            }
        }
        JSONObject m = new JSONObject(true);
        m.put("total", String.format("%.2f", article + goods));
        m.put("articleMoney", String.format("%.2f", article));
        m.put("articleNum", articleNum);
        m.put("goodsMoney", String.format("%.2f", goods));
        JSONObject o = new JSONObject(true);
        o.put("incomeMonth", m);
        o.put("money", Math.round(total * 100) / 100.0);
        return ok(o);
    }

    // ---- files and update ----

    private static Reply upload(Req r) {
        StubServer.Part part = StubServer.multipartFile(r, "file");
        if (part == null) {
            return fail("请选择文件");
        }
        String name = part.filename == null ? "" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/files/" + UUID.randomUUID() + ext;
        db.files.put(path, part.data);
        return ok("http://" + r.host + path);
    }

    /** doctor.stubLatestVersion and doctor.stubForceUpdate stand for a newer (forced) release on the server. */
    private static Reply checkUpdate(Req r) {
        JSONObject u = r.seed().getJSONObject("update");
        String latest = System.getProperty("doctor.stubLatestVersion", "1.0");
        if (compareVersions(r.q("version"), latest) >= 0) {
            return ok(null);
        }
        JSONObject o = new JSONObject(true);
        o.put("versionName", latest);
        o.put("description", u.getString("description"));
        o.put("downloadUrl", "http://" + r.host + "/apk/doctor-" + latest + ".apk");
        o.put("forceUpdate", Integer.getInteger("doctor.stubForceUpdate", u.getIntValue("forceUpdate")));
        return ok(o);
    }

    /** Compares dotted versions number by number ("1.0" equals "1.0.0"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
