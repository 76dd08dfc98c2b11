package unnamed;

import com.renderedideas.platform.ObjectList;

/**
 * A player of a team, from data/players.txt: one line a player, "team;name;hand;role;rating"
 * with hand R or L and role BAT, WK or BOWL. As a batsman he has runs, balls and an out status;
 * as a bowler his overs (progress), the runs given (average, shown under R) and wickets.
 */
public final class Batsman {
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_OUT = 2;
    /** Players in a side, the size of the lists the batsman screens show. */
    public static int batsmanCount;

    public String name;
    public String team;
    public String role;
    public float rating;
    public boolean rightHanded;
    public int runs;
    public int balls;
    /** 0 not picked yet, STATUS_SELECTED batting or picked, STATUS_OUT out. */
    public int outStatus;
    public float progress;
    public int average;
    public int wickets;
    public int bonusCount;

    /** The batting side into BatsmanData.playerList. */
    public static void loadPlayers(int key) {
        load(key, BatsmanData.playerList);
    }

    /** The bowling side into BatsmanData.batsmanList. */
    public static void loadBatsmen(int key) {
        load(key, BatsmanData.batsmanList);
    }

    private static void load(int key, ObjectList list) {
        int team = key == GameState.PLAYER_LIST_KEY ? GameState.battingTeam : GameState.bowlingTeam;
        String[] lines = TeamData.readLines("/data/players.txt");
        for (int i = 0; i < lines.length; i++) {
            String[] field = Painter.splitString(lines[i], ";");
            if (Integer.parseInt(field[0]) == team) {
                Batsman player = new Batsman();
                player.team = TeamData.names[team];
                player.name = field[1];
                player.rightHanded = field[2].equals("R");
                player.role = field[3];
                player.rating = Float.parseFloat(field[4]);
                list.add(player);
            }
        }
        batsmanCount = list.size();
    }
}
