/*
 * Holds one system event log record with an ID, a timestamp, a message text and a severity. The
 * timestamp and severity setters take raw strings and convert them. setTimeStamp first normalizes
 * the text through DateTimeUtils, then parses it with a fixed pattern. setSeverity maps numeric
 * codes 2 to 7 onto the enum.
 */
package com.selnenia.pg.orion.wsman.model;

import com.selnenia.pg.orion.common.utilities.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerSelLogView
{

  private String recordID;

  private Date timeStamp;

  private String sMessage;

  private SelLogSeverity severity;

  /**
   * Constants are in ascending code order: 2 is Information and 7 is NonRecoverable.
   */
  public enum SelLogSeverity
  {
    Information, Warning, Minor, Major, Critical, NonRecoverable
  }

  public String getRecordID()
  {
    return recordID;
  }

  public void setRecordID(String recordID)
  {
    this.recordID = recordID;
  }

  public Date getTimeStamp()
  {
    return timeStamp;
  }

  public void setTimeStamp(String timeStamp)
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss.SSSSSSX");
    String ts = DateTimeUtils.normalizeTimeStamp(timeStamp);
    // If parsing fails, the exception is swallowed and timeStamp keeps its earlier value, which is
    // null if it was never set.
    try
      {
        this.timeStamp = dateFormat.parse(ts);
      }
    catch (ParseException e)
      {
      }
  }



  public String getsMessage()
  {
    return sMessage;
  }

  public void setsMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }

  public SelLogSeverity getSeverity()
  {
    return severity;
  }

  public void setSeverity(String value)
  {
    // A value that is not a number counts as non-recoverable
    int iSeverity = 7;
    try
      {
        iSeverity = Integer.parseInt(value);
      }
    catch (NumberFormatException e)
      {
      }

    // Codes outside 2 to 7, such as 0, 1 or 8, assign nothing, so the earlier severity stays. For
    // example, "5" gives Major.
    if (iSeverity == 2)
      {
        severity = SelLogSeverity.Information;
      }
    else if (iSeverity == 3)
      {
        severity = SelLogSeverity.Warning;
      }
    else if (iSeverity == 4)
      {
        severity = SelLogSeverity.Minor;
      }
    else if (iSeverity == 5)
      {
        severity = SelLogSeverity.Major;
      }
    else if (iSeverity == 6)
      {
        severity = SelLogSeverity.Critical;
      }
    else if (iSeverity == 7)
      {
        severity = SelLogSeverity.NonRecoverable;
      }
  }



}
