/*
 * Holds one auction's id, on/off flag, start and end times, and a game length and interval in
 * milliseconds. Derived times come from tacTime, which adds an offset to the start time, and
 * toString prints the start, end and next-auction times with the full date format. The start time
 * must be set before timeToNextGame, tacTime or toString is called.
 */
package yinyang;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Simple object to store information about an auction.
 */
public class AuctionStatus implements Serializable
{

  private static final long serialVersionUID = 2L;

  // gameLength and gameInterval are in msecs
  private long gameLength;
  private long gameInterval;

  private SimpleDateFormat tf = new SimpleDateFormat("HH:mm:ss");
  private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  
  private String tacId;
  private boolean tacStatus = false;
  private Date startTime;
  private Date endTime;
  
  public AuctionStatus()
  {
  }
  
  public AuctionStatus(long gameLength, long gameInterval)
  {
    this.gameLength = gameLength;
    this.gameInterval = gameInterval;
  }
  
  public void setId(String tacId)
  {
    this.tacId = tacId;
  }
  
  public void setOn()
  {
    this.tacStatus = true;
  }
  
  public void setOff()
  {
    this.tacStatus = false;
  }
  
  public boolean isOn()
  {
    return this.tacStatus;
  }
  
  public void setStartTime(Date startTime)
  {
    this.startTime = startTime;
  }
  
  public void setEndTime(Date endTime)
  {
    this.endTime = endTime;
  }
  
  public String getId()
  {
    return this.tacId;
  }
  
  public Date getStartTime()
  {
    return this.startTime;
  }
  
  public Date getEndTime()
  {
    return this.endTime;
  }
  
  /**
   * Next game time is the start time plus gameInterval. For example, a start of 10:00:00 with an
   * interval of 600000 ms gives 10:10:00.
   */
  public Date timeToNextGame()
  {
    return this.tacTime(gameInterval);
  }
  
  public String toString()
  {
    String text = "";
    text += "------------- " + this.tacId + " ---------------\n";
    // Both startTime and endTime must be set here, because df.format is given them directly.
    text += "      Start: " + df.format(this.startTime) + "\n";
    text += "      End: " + df.format(this.endTime) + "\n";
    text += "      Next Auction: " + df.format(this.timeToNextGame()) + "\n";
    text += "----------------------------------------------------\n";
    return text;
  }
  
  /**
   * Returns a TAC time offset from the known start time.
   * @param t Offset from the start time in msec.
   * @return Date representing time
   */
  public Date tacTime(long t)
  {
    Date d = new Date();
    // Builds a new Date from the start's epoch milliseconds plus the offset, so startTime itself
    // is never changed.
    d.setTime(this.startTime.getTime() + t);
    return d;
  }
  
}
