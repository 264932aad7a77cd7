/*
 * Checks that AuctionStatus derives its times from the start time, not the end time. It also
 * checks the fixed layout of toString, which prints the id, the start, the end and the
 * next-auction time.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class AuctionStatusTest {

  @Test
  void timesCountFromTheStart() throws Exception {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    AuctionStatus status = new AuctionStatus(540000, 600000);
    status.setId("game1");
    status.setStartTime(df.parse("2026-12-17 10:00:00"));
    status.setEndTime(df.parse("2026-12-17 10:09:00"));
    // tacTime(5000) adds 5000 ms to the start: 10:00:00 becomes 10:00:05.
    assertEquals(df.parse("2026-12-17 10:00:05"), status.tacTime(5000));
    // The second constructor argument, 600000 ms, is ten minutes added to the start (10:00),
    // giving 10:10 rather than a time counted from the 10:09 end.
    assertEquals(df.parse("2026-12-17 10:10:00"), status.timeToNextGame());
    assertEquals("------------- game1 ---------------\n"
        + "      Start: 2026-12-17 10:00:00\n"
        + "      End: 2026-12-17 10:09:00\n"
        + "      Next Auction: 2026-12-17 10:10:00\n"
        + "----------------------------------------------------\n", status.toString());
  }
}
