/*
 * Holds locale-based formats built once at class load and static helpers that turn byte sizes,
 * counts, percentages and timestamps into display text. Sizes are first rounded up to whole
 * kilobytes, then one shared set of thresholds picks both the scaled number and its unit label,
 * and these thresholds must match across formatSizeValue, sizeUnitName and sizeUnitSuffix. Counts
 * switch to a scaled value with a resource label at one million and one billion. Unit and label
 * strings come from the strings table and the resource map.
 */
package com.jgoodies.jdiskreport.b.e;

import com.jgoodies.a.b.i;
import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;

import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Date;

/**
 * Provides shared date, number and size formats
 * and helpers that format values with them.
 */
public final class Formats 
{
  public static final Format sizeFormat = new TimestampFormat();
  public static final Format countFormat = new DateOnlyFormat();

  private static final Format dateFormat = createDateFormat();
  private static final Format dateTimeFormat = createDateTimeFormat();

  private static final Format percentFormat = createPercentFormat();
  private static final Format wholeNumberFormat = createWholeNumberFormat();
  private static final Format decimalFormat = createDecimalFormat();
  public static final Format integerFormat = createIntegerFormat();
  private static final Format integerDecimalFormat = createIntegerDecimalFormat();
  private static final ResourceMap resources = Application.getResourceMap(Formats.class);
    
  private Formats()
  {
  }

  public static String formatDate(long timeStamp)
  {
    return dateFormat.format(new Date(timeStamp));
  }

  /**
   * The timestamp is unboxed, so passing null throws a NullPointerException.
   */
  public static String formatDateTime(Long timeStamp)
  {
    return dateTimeFormat.format(new Date(timeStamp.longValue()));
  }

  public static String formatPercent(float part)
  {
    // Only an exact match with 1.0F takes the fixed string, so a value such as 0.9999F still goes
    // through percentFormat.
    if(part == 1.0F)
      return strings[2];
    else
      return percentFormat.format(Float.valueOf(part));
  }

  public static String formatSize(long size)
  {
    // Adding 1023 before the integer division rounds up to whole kilobytes: 0 gives 0, 1 and 1024
    // give 1, and 1025 gives 2.
    long kBytes = (1023L + size) / 1024L;
    return (new StringBuilder()).append(formatSizeValue(kBytes)).append(SPACE).append(sizeUnitName(kBytes)).toString();
  }

  public static String formatSizeCounted(Long sizeLong)
  {
    // The counter is read into a local, advanced only when i.c_2 is true, and then written back,
    // so the formatted text does not depend on the counter.
    int currentCount = counter;
    long size = sizeLong.longValue();
    long kBytes = (1023L + size) / 1024L;
    // Unlike formatSize, the separator between number and unit comes from sizeUnitSuffix, which is
    // a plain space only below 1000 KB.
    String formattedSize = (new StringBuilder()).append(formatSizeValue(kBytes)).append(sizeUnitSuffix(kBytes)).append(sizeUnitName(kBytes)).toString();
    if(i.c_2)
    {
      currentCount++;
      counter = currentCount;
    }
    return formattedSize;
  }

  public static String formatCount(long count)
  {
    // The thresholds are one million and one billion. For example, 2,500,000 is divided by
    // 1,000,000 and shown as 2.5 followed by the resource label for that range.
    if(count < 0xf4240L)
      return formatInteger(count);
    if(count < 0x3b9aca00L)
      return (new StringBuilder()).append(formatIntegerDecimal((float)count / 1000000F)).append(SPACE).append(resources.getString(strings[1])).toString();
    else
      return (new StringBuilder()).append(formatIntegerDecimal((float)count / 1.0E+009F)).append(SPACE).append(resources.getString(strings[0])).toString();
  }

  public static String formatCountValue(Long count)
  {
    return formatInteger(count.longValue());
  }

  private static String formatSizeValue(long kBytes)
  {
    // The range limits are powers of 1000 in kilobytes, but the divisors are powers of 1024. So
    // 1500 KB becomes 1.46 and shows as 1.5, and 1000 KB becomes 0.98 and shows as 1.0.
    if(kBytes < 1000L)
      return formatWhole(kBytes);
    if(kBytes < 0xf4240L)
      return formatDecimal((float)kBytes / 1024F);
    if(kBytes < 0x3b9aca00L)
      return formatDecimal((float)kBytes / 1048576F);
    if(kBytes < 0xe8d4a51000L)
      return formatDecimal((float)kBytes / 1.0737418E9F);
    else
      return formatDecimal((float)kBytes / 1.0995116E12F);
  }

  private static String formatWhole(long value)
  {
    return wholeNumberFormat.format(Long.valueOf(value));
  }

  private static String formatDecimal(float value)
  {
    return decimalFormat.format(Float.valueOf(value));
  }

  private static String formatInteger(long value)
  {
    return integerFormat.format(Long.valueOf(value));
  }

  private static String formatIntegerDecimal(float value)
  {
    return integerDecimalFormat.format(Float.valueOf(value));
  }

  private static String sizeUnitName(long kBytes)
  {
    // These limits must stay in step with formatSizeValue so that each scaled number gets the unit
    // of its own range.
    if(kBytes < 1000L)
      return strings[3];
    if(kBytes < 0xf4240L)
      return strings[4];
    if(kBytes < 0x3b9aca00L)
      return strings[5];
    if(kBytes < 0xe8d4a51000L)
      return strings[6];
    else
      return strings[7];
  }

  private static String sizeUnitSuffix(long kBytes)
  {
    if(kBytes < 1000L)
      return SPACE;
    if(kBytes < 0xf4240L)
      return strings[8];
    if(kBytes < 0x3b9aca00L)
      return strings[9];
    if(kBytes < 0xe8d4a51000L)
      return strings[11];
    else
      return strings[10];
  }

  private static Format createDateFormat()
  {
    return DateFormat.getDateInstance(DateFormat.MEDIUM);
  }

  private static Format createDateTimeFormat()
  {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
  }

  /**
   * With exactly one fraction digit, 0.1234 is shown as 12.3 percent in the locale's style.
   */
  private static Format createPercentFormat()
  {
    NumberFormat format = NumberFormat.getPercentInstance();
    format.setMaximumFractionDigits(1);
    format.setMinimumFractionDigits(1);
    return format;
  }

  private static Format createWholeNumberFormat()
  {
    NumberFormat format = NumberFormat.getNumberInstance();
    format.setGroupingUsed(true);
    format.setMaximumFractionDigits(0);
    return format;
  }

  private static Format createDecimalFormat()
  {
    NumberFormat format = NumberFormat.getNumberInstance();
    format.setGroupingUsed(true);
    format.setMaximumFractionDigits(1);
    format.setMinimumFractionDigits(1);
    return format;
  }

  private static Format createIntegerFormat()
  {
    NumberFormat format = NumberFormat.getIntegerInstance();
    format.setGroupingUsed(true);
    return format;
  }

  /**
   * Starting from the integer instance, setting both fraction digit limits to 1 still shows one
   * decimal, so 2.5 stays 2.5 rather than being rounded.
   */
  private static Format createIntegerDecimalFormat()
  {
    NumberFormat format = NumberFormat.getIntegerInstance();
    format.setGroupingUsed(true);
    format.setMaximumFractionDigits(1);
    format.setMinimumFractionDigits(1);
    return format;
  }
    
  /**
   * This is public, mutable static state. It is changed only by formatSizeCounted and is not
   * synchronized.
   */
  public static int counter;

  /**
   * This gives package code the same resource map that formatCount uses for its labels.
   */
  static ResourceMap getResources()
  {
    return resources;
  }

  // Flips the only character of strings shorter than two characters.
  private static char[] decodeChars(String s)
  {
    char ac[] = s.toCharArray();
    if(ac.length == 1)
      ac[0] ^= 0x3f;
    return ac;
  }

  // Applies a repeating five-value XOR key to every character.
  private static String decodeString(char ac[])
  {
    int i = 0;
    for(int j = ac.length; i < j; i++)
    {
      char c = ac[i];
      switch(i % 5)
      {
      case 0:
        c ^= 0x2f;
        break;

      case 1:
        c ^= 0x28;
        break;

      case 2:
        c ^= 0x5f;
        break;

      case 3:
        c ^= 0x54;
        break;

      default:
        c ^= 0x3f;
        break;
      }
      ac[i] = c;
    }

    // Interning returns the canonical instance, so equal decoded strings share one object.
    return (new String(ac)).intern();
  }

  private static final String strings[] = {
    /* 0 */ decodeString(decodeChars("")),
    /* 1 */ decodeString(decodeChars("")),
    /* 2 */ decodeString(decodeChars("")),
    /* 3 */ decodeString(decodeChars("")),
    /* 4 */ decodeString(decodeChars("")),
    /* 5 */ decodeString(decodeChars("")),
    /* 6 */ decodeString(decodeChars("")),
    /* 7 */ decodeString(decodeChars("")),
    /* 8 */ decodeString(decodeChars("")),
    /* 9 */ decodeString(decodeChars("")),
    /* 10 */ decodeString(decodeChars("")),
    /* 11 */ decodeString(decodeChars(""))
  };
  
  /**
   * This is a compile-time constant, so it is usable regardless of where it sits in the static
   * initialization order.
   */
  private static final String SPACE = " ";
  
}
