// Stand-in for the ranking/PK server client: an in-memory server for the run; answers reach the registered Listener on the main thread.
package com.pxiaoao;

import android.os.Handler;
import android.os.Looper;

import com.pxiaoao.pojo.User;
import com.pxiaoao.pojo.UserGamePoint;
import com.pxiaoao.pojo.activity.GameActivity;
import com.pxiaoao.pojo.cs.CsPlayInfo;
import com.pxiaoao.pojo.cs.FriedNian;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CsRankingManager {

    /** Receives the server's answers, one call per answered request. */
    public interface Listener {
        /** loginGame: the user, then its point totals through onPoints. */
        void onLogin(User user);

        /** showRanking: "-1" when the user has no place, else its 1-based place; rows by points. */
        void onRanking(String rank, List<UserGamePoint> rows);

        /** loginGame and submitPoint: the user's totals of kills, head shots and rescues. */
        void onPoints(int kills, int headShots, int rescues);

        /** changeNickName: ok is false when the name is empty or another user has it. */
        void onNickName(String nickName, boolean ok);

        /** getRivalList: own profile, up to six rows around it in each list, rivals as "name:combat" or "". */
        void onPlayInfo(CsPlayInfo mine, List<CsPlayInfo> country, List<CsPlayInfo> region, String countryRival, String regionRival);

        /** submitPvp: own profile with its new places. */
        void onPvp(CsPlayInfo mine);

        /** getReward: money for the place, or a message (money 0) when there is nothing to give. */
        void onReward(int money, String message);

        /** getFriedTop: up to six rows by damage, and the user's own damage. */
        void onFriedTop(List<FriedNian> rows, int damage);

        /** checkVersion: the newest version's name, title, size and content ("1": update forced). */
        void onVersion(String versionName, String title, String size, String content);
    }

    private static final int CHANNEL_ID = 0;
    private static final int REGION_ID = 1;
    private static CsRankingManager instance;

    private final Map<String, Player> players = new HashMap<>();
    private final List<Player> country = new ArrayList<>();
    private final Map<Integer, List<Player>> regions = new HashMap<>();
    private final Map<Integer, GameActivity> serverActivities = new HashMap<>();
    private final Map<Integer, GameActivity> activities = new HashMap<>();
    private Player current;
    private String[] version;
    private Listener listener;
    private Handler handler;

    private static final class Player {
        final User user;
        final int[] points = new int[3];
        CsPlayInfo profile;
        String phone;
        int friedChannel;
        int damage;
        final List<Integer> rewarded = new ArrayList<>();

        Player(User user) {
            this.user = user;
        }

        int total() {
            return points[0] + points[1] * 2 + points[2] * 3;
        }
    }

    public static synchronized CsRankingManager getInstance() {
        if (instance == null) {
            instance = new CsRankingManager();
            // The setting serverdata names the file that the server holds at start (README).
            String data = System.getProperty("serverdata");
            if (data != null && data.length() > 0) {
                instance.load(data);
            }
        }
        return instance;
    }

    /**
     * Reads the server's data, one record a line, its fields split by tabs; other lines are skipped:
     * "activity id g1 g2 g3 content extendedField start end" (dates yyyy-MM-dd), "player nickname
     * kills headShots rescues headShot hitRate combat gunsId regionId" (PK places in the order of
     * the file), "version versionName title size content" (content 1: the update is forced).
     */
    private void load(String path) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t", -1);
                if (f[0].equals("activity")) {
                    serverActivities.put(Integer.parseInt(f[1]), new GameActivity(f[2], f[3], f[4], f[5], f[6],
                            day.parse(f[7]), day.parse(f[8])));
                } else if (f[0].equals("player")) {
                    int id = players.size() + 1;
                    Player p = new Player(new User(id, f[1], "server-" + id));
                    for (int i = 0; i < 3; i++) {
                        p.points[i] = Integer.parseInt(f[2 + i]);
                    }
                    p.profile = new CsPlayInfo();
                    p.profile.setUserId(id);
                    p.profile.setNickName(f[1]);
                    p.profile.setHeadShot(Integer.parseInt(f[5]));
                    p.profile.setHitRate(Integer.parseInt(f[6]));
                    p.profile.setCombat(Integer.parseInt(f[7]));
                    p.profile.setGunsId(Integer.parseInt(f[8]));
                    p.profile.setRegionId(Integer.parseInt(f[9]));
                    players.put(p.user.getMac(), p);
                    country.add(p);
                    list(p.profile.getRegionId()).add(p);
                } else if (f[0].equals("version")) {
                    version = new String[] {f[1], f[2], f[3], f[4]};
                }
            }
        } catch (IOException | ParseException e) {
            throw new IllegalArgumentException("server data " + path + ": " + e, e);
        }
    }

    public static int getChannelID() {
        return CHANNEL_ID;
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Puts an activity on the server; the client sees it after getAllActivityList. */
    public synchronized void putGameActivity(int id, GameActivity activity) {
        serverActivities.put(id, activity);
    }

    private void answer(final Answer a) {
        final Listener l = listener;
        if (l == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                a.to(l);
            }
        });
    }

    private interface Answer {
        void to(Listener l);
    }

    public synchronized void loginGame(String imei, String deviceModel) {
        Player p = players.get(imei);
        if (p == null) {
            int id = players.size() + 1;
            p = new Player(new User(id, "玩家" + id, imei));
            players.put(imei, p);
        }
        current = p;
        final User user = p.user;
        final int[] totals = p.points.clone();
        answer(l -> {
            l.onLogin(user);
            l.onPoints(totals[0], totals[1], totals[2]);
        });
    }

    public synchronized void loginOut() {
        current = null;
    }

    public synchronized User getUser() {
        return current == null ? null : current.user;
    }

    public synchronized void changeNickName(final String nickName) {
        if (current == null) {
            return;
        }
        boolean ok = nickName != null && nickName.trim().length() > 0;
        for (Player p : players.values()) {
            if (ok && p != current && nickName.equals(p.user.getNickname())) {
                ok = false;
            }
        }
        if (ok) {
            current.user.setNickname(nickName);
            if (current.profile != null) {
                current.profile.setNickName(nickName);
            }
        }
        final boolean changed = ok;
        answer(l -> l.onNickName(nickName, changed));
    }

    public synchronized void submitPoint(int kills, int headShots, int rescues, int appId) {
        if (current == null) {
            return;
        }
        current.points[0] += kills;
        current.points[1] += headShots;
        current.points[2] += rescues;
        final int[] totals = current.points.clone();
        answer(l -> l.onPoints(totals[0], totals[1], totals[2]));
    }

    public synchronized void showRanking(int appId) {
        if (current == null) {
            return;
        }
        List<Player> ranked = new ArrayList<>();
        for (Player p : players.values()) {
            if (p.total() > 0) {
                ranked.add(p);
            }
        }
        ranked.sort((a, b) -> b.total() - a.total());
        final List<UserGamePoint> rows = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < 100; i++) {
            rows.add(new UserGamePoint(ranked.get(i).user.getNickname(), ranked.get(i).total()));
        }
        int place = ranked.indexOf(current);
        final String rank = place < 0 || place >= 100 ? "-1" : String.valueOf(place + 1);
        answer(l -> l.onRanking(rank, rows));
    }

    public synchronized void getAllActivityList(String imei, int gameId, String appId, String version) {
        final Map<Integer, GameActivity> list = new HashMap<>(serverActivities);
        answer(l -> {
            synchronized (CsRankingManager.this) {
                activities.clear();
                activities.putAll(list);
            }
        });
    }

    /** Answers the newest version that the server holds; no answer while it holds none. */
    public synchronized void checkVersion() {
        final String[] v = version;
        if (v != null) {
            answer(l -> l.onVersion(v[0], v[1], v[2], v[3]));
        }
    }

    public synchronized GameActivity getGameActivity(int id) {
        return activities.get(id);
    }

    public synchronized void submitPhoneInfo(String phone) {
        if (current != null) {
            current.phone = phone;
        }
    }

    private List<Player> list(int id) {
        if (id == CHANNEL_ID) {
            return country;
        }
        List<Player> region = regions.get(id);
        if (region == null) {
            region = new ArrayList<>();
            regions.put(id, region);
        }
        return region;
    }

    private void updateProfile(int headShot, int hitRate, int combat, int gunsId) {
        CsPlayInfo info = current.profile;
        if (info == null) {
            info = current.profile = new CsPlayInfo();
            info.setUserId(current.user.getId());
            info.setRegionId(REGION_ID);
            country.add(current);
            list(REGION_ID).add(current);
        }
        info.setNickName(current.user.getNickname());
        info.setHeadShot(headShot);
        info.setHitRate(hitRate);
        info.setCombat(combat);
        info.setGunsId(gunsId);
    }

    private CsPlayInfo snapshot(Player p, int rankingIndex) {
        CsPlayInfo info = new CsPlayInfo(p.profile);
        int countryPlace = country.indexOf(p) + 1;
        int regionPlace = list(p.profile.getRegionId()).indexOf(p) + 1;
        info.setCountryPlace(countryPlace);
        info.setTodayCountryPlace(countryPlace);
        info.setRegionPlace(regionPlace);
        info.setTodayRegionPlace(regionPlace);
        info.setRankingIndex(rankingIndex == 0 ? countryPlace : rankingIndex);
        info.setIsMatchReward(p.rewarded.contains(CHANNEL_ID) ? 1 : 0);
        info.setIsReward(p.rewarded.contains(p.profile.getRegionId()) ? 1 : 0);
        return info;
    }

    private List<CsPlayInfo> around(List<Player> list) {
        int start = Math.max(0, list.indexOf(current) - 5);
        List<CsPlayInfo> rows = new ArrayList<>();
        for (int i = start; i < list.size() && i < start + 6; i++) {
            rows.add(snapshot(list.get(i), i + 1));
        }
        return rows;
    }

    private static String rival(List<Player> list, Player p) {
        int i = list.indexOf(p);
        if (i <= 0) {
            return "";
        }
        CsPlayInfo above = list.get(i - 1).profile;
        return above.getNickName() + ":" + above.getCombat();
    }

    public synchronized void getRivalList(int headShot, int hitRate, int combat, int gunsId) {
        if (current == null) {
            return;
        }
        updateProfile(headShot, hitRate, combat, gunsId);
        List<Player> region = list(current.profile.getRegionId());
        final CsPlayInfo mine = snapshot(current, 0);
        final List<CsPlayInfo> countryRows = around(country);
        final List<CsPlayInfo> regionRows = around(region);
        final String countryRival = rival(country, current);
        final String regionRival = rival(region, current);
        answer(l -> l.onPlayInfo(mine, countryRows, regionRows, countryRival, regionRival));
    }

    public synchronized void submitPvp(int headShot, int hitRate, int combat, int gunsId, int userId, int place, int regionId, int result) {
        if (current == null) {
            return;
        }
        updateProfile(headShot, hitRate, combat, gunsId);
        List<Player> list = list(regionId);
        int target = place - 1;
        int mine = list.indexOf(current);
        // A win over a player still at the given place, above this one, swaps the two places.
        if (result == 1 && target >= 0 && target < mine && list.get(target).user.getId() == userId) {
            list.set(mine, list.get(target));
            list.set(target, current);
        }
        final CsPlayInfo info = snapshot(current, 0);
        answer(l -> l.onPvp(info));
    }

    public synchronized void getReward(int id) {
        if (current == null) {
            return;
        }
        int place = current.profile == null ? 0 : list(id).indexOf(current) + 1;
        if (place == 0) {
            answer(l -> l.onReward(0, "暂无排名，参加比赛后再来领奖吧"));
        } else if (current.rewarded.contains(id)) {
            answer(l -> l.onReward(0, "今天的奖励已经领过了"));
        } else {
            current.rewarded.add(id);
            final int money = Math.max(500, 5500 - place * 500);
            answer(l -> l.onReward(money, null));
        }
    }

    public synchronized void submitFried(int channel, int damage) {
        if (current == null) {
            return;
        }
        current.friedChannel = channel;
        current.damage = Math.max(current.damage, damage);
    }

    public synchronized void getFriedTop(int channel) {
        if (current == null) {
            return;
        }
        List<Player> ranked = new ArrayList<>();
        for (Player p : players.values()) {
            if (p.damage > 0 && p.friedChannel == channel) {
                ranked.add(p);
            }
        }
        ranked.sort((a, b) -> b.damage - a.damage);
        final List<FriedNian> rows = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < 6; i++) {
            FriedNian row = new FriedNian();
            row.setUserName(ranked.get(i).user.getNickname());
            row.setDamage(ranked.get(i).damage);
            rows.add(row);
        }
        final int damage = current.damage;
        answer(l -> l.onFriedTop(rows, damage));
    }
}
