package app.ai;

/**
 * Per-player scoring stats for the PK match.
 * Tracks hits/misses per shot type and total score.
 * Each shot adds its type's weight, doubled on a hit.
 */
public final class PlayerStats {
	private String nickname = null;
	public int score = 0;
	public int shot0Misses = 0;
	public int shot2Misses = 0;
	public int shot1Misses = 0;
	public int shot0Hits = 0;
	public int shot2Hits = 0;
	public int shot1Hits = 0;
	public int extraA = 0;
	public int extraB = 0;
	public int extraC = 0;

	public final String getNickname() {
		return this.nickname;
	}

	/**
	 * Record a shot result and update score.
	 * @param shotType 0, 1, or 2
	 * @param hit true if the shot hit the target
	 */
	public final void recordShot(int shotType, boolean hit) {
		int multiplier = hit ? 2 : 1;
		switch (shotType) {
		case 0:
			this.score += 1 * multiplier;
			if (hit) {
				this.shot0Hits++;
			} else {
				this.shot0Misses++;
			}
			break;
		case 1:
			this.score += 3 * multiplier;
			if (hit) {
				this.shot1Hits++;
			} else {
				this.shot1Misses++;
			}
			break;
		case 2:
			this.score += 2 * multiplier;
			if (hit) {
				this.shot2Hits++;
			} else {
				this.shot2Misses++;
			}
		}
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
