/*
 * Pins down SlotsUtils: which slots are still valid today, which half-hour time labels a slot
 * range produces with and without an advance, the available-hours text for an order type, and how
 * slot times become dates in the commerce zone. Before each test the device default zone is
 * changed, and afterwards it is restored. The helpers build slots, ranges, day names and midnights
 * in that device zone and flatten results to their time strings.
 */
package com.ixberio.klikinapp.utils;

import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TimeRangeDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The slot rules the order and booking screens rest on. The commerce zone is chosen so that "now"
 * there is in the 12h hour and the device zone three hours behind it (same calendar day), so the
 * tests do not depend on the machine's zone or on the time they run.
 */
public class SlotsUtilsTest {

    private static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    private TimeZone mDefaultZone;
    private String mZone;

    @Before
    public void chooseZones() {
        mDefaultZone = TimeZone.getDefault();
        // Example: at 15:xx UTC the offset is -3, so the commerce zone is GMT-03:00 (12:xx there)
        // and the device zone is GMT-06:00 (09:xx); %+03d gives the sign and two digits, as in
        // -03.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = 12 - utcHour;
        mZone = String.format(Locale.ROOT, "GMT%+03d:00", offset);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset - 3)));
    }

    @After
    public void restoreZone() {
        // Restores the machine's zone so other test classes are not affected.
        TimeZone.setDefault(mDefaultZone);
    }

    @Test
    public void slotsOfTheDayWhoseRangeHasNotEndedAreValidNow() {
        // dayName uses the device zone, which shares today's date with the commerce zone.
        String today = dayName(new Date());
        SlotDTO open = slot("open", Collections.singletonList(today), range("08:00", "23:00"));
        SlotDTO otherDays = slot("otherDays", otherDays(today), range("08:00", "23:00"));
        SlotDTO ended = slot("ended", Collections.singletonList(today), range("08:00", "10:00"));
        // A range ending after midnight counts as not yet ended at noon, while 08:00 to 10:00 has
        // already ended.
        SlotDTO overMidnight = slot("overMidnight", Collections.singletonList(today), range("20:00", "02:00"));

        List<SlotDTO> valid = SlotsUtils.getValidSlot(new Date(), Arrays.asList(open, otherDays, ended, overMidnight), mZone);

        assertEquals(Arrays.asList(open, overMidnight), valid);
    }

    @Test
    public void todaysTimesStartAtNowPlusTheAdvanceInTheCommerceZone() {
        Date today = startOfDay(0);
        List<SlotDTO> slots = Collections.singletonList(slot("today", Collections.singletonList(dayName(today)), range("08:00", "23:00")));
        AdvanceDTO advance = new AdvanceDTO();
        DurationDTO min = new DurationDTO();
        min.setQty(2);
        min.setUnit("HOURS");
        advance.setMin(min);

        // Computed both before and after the call because the minute may tick during it, and
        // either list is accepted. With 12:10 in the commerce zone, 730 + 120 = 850, which rounds
        // up to 870, so the first label is 14:30.
        int before = minuteOfDayInZone() + 120;
        List<String> times = times(SlotsUtils.getValidSlotTimes(slots, today, advance, mZone, "TAKE_AWAY"));
        int after = minuteOfDayInZone() + 120;

        assertTrue(times.toString(), times.equals(halfHoursFrom(before, 23 * 60)) || times.equals(halfHoursFrom(after, 23 * 60)));
    }

    @Test
    public void labelsRunEveryHalfHourFromTheFirstOneInTheRangeToTheEnd() {
        // Times fall on :00 and :30. The start rounds up to the next half hour (10:15 becomes
        // 10:30, 10:45 becomes 11:00), and the last label is the latest one not past the end
        // (12:15 and 12:20 both end at 12:00).
        assertEquals(Arrays.asList("10:00", "10:30", "11:00", "11:30", "12:00"), labels("10:00", "12:00"));
        assertEquals(Arrays.asList("10:30", "11:00", "11:30", "12:00"), labels("10:30", "12:15"));
        assertEquals(Arrays.asList("10:30", "11:00", "11:30", "12:00"), labels("10:15", "12:00"));
        assertEquals(Arrays.asList("11:00", "11:30", "12:00"), labels("10:45", "12:20"));
    }

    @Test
    public void labelsOfARangeCrossingMidnightGoOnFromZero() {
        // Past midnight, hours restart at 0 with no leading zero.
        assertEquals(Arrays.asList("22:30", "23:00", "23:30", "0:00", "0:30", "1:00"), labels("22:30", "01:00"));
        // 23:45 rounds up to midnight, so 0:00 is the first label.
        assertEquals(Arrays.asList("0:00", "0:30", "1:00"), labels("23:45", "01:00"));
        SlotDTO late = slot("late", Collections.singletonList("MON"), range("23:45", "01:00"));
        assertEquals(Arrays.asList("0:00", "0:30", "1:00"), SlotsUtils.convertToTimeLabels(Collections.singletonList(late), startOfDay(1), null));
    }

    @Test
    public void availableHoursListTodaysRangesOfTheOrderType() {
        String today = dayName(new Date());
        List<String> allDays = Arrays.asList(DAYS);
        SlotDTO delivery = slot("delivery", allDays, range("10:00", "12:00"), range("20:00", "23:30"));
        delivery.setDeliveryModes(Arrays.asList("DELIVERY", "TAKE_AWAY"));
        SlotDTO otherDays = slot("otherDays", otherDays(today), range("13:00", "14:00"));
        otherDays.setDeliveryModes(Collections.singletonList("DELIVERY"));
        SlotDTO onSite = slot("onSite", allDays, range("15:00", "16:00"));
        onSite.setDeliveryModes(Collections.singletonList("ON_SITE"));

        // Only the delivery slot qualifies: otherDays does not include today and onSite lacks
        // DELIVERY. Each range is written as start - end followed by ,<br>, the last one included.
        assertEquals("10:00 - 12:00,<br>20:00 - 23:30,<br>",
                SlotsUtils.getAvailabeHours(Arrays.asList(delivery, otherDays, onSite), "DELIVERY"));
    }

    @Test
    public void firstAvailableSlotDateIsTodayAtThatTimeInTheCommerceZone() {
        OrderSlotsDTO orderSlots = new OrderSlotsDTO();
        orderSlots.setAvailable(true);
        orderSlots.setSlots(Arrays.asList(new SlotTimeValueDTO("9:30", "a", 0, null, "DELIVERY"),
                new SlotTimeValueDTO("10:00", "a", 0, null, "DELIVERY")));

        // Today in the commerce zone at 9:30:00.000, taken from the first slot's label.
        Calendar expected = Calendar.getInstance(TimeZone.getTimeZone(mZone));
        expected.set(Calendar.HOUR_OF_DAY, 9);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTime(), SlotsUtils.getFirstAvailableSlotDate(null, orderSlots, mZone));
    }

    @Test
    public void slotTimeSentAsAnInstantIsThatInstant() {
        SlotTimeValueDTO value = new SlotTimeValueDTO("2030-01-02T10:00:00.000Z", "a", 0, null, "DELIVERY");

        // An ISO timestamp ending in Z is taken as that absolute time, so the commerce zone passed
        // in does not shift it.
        assertEquals(new Date(1893578400000L), SlotsUtils.slotTimeToDate(null, value, TimeZone.getTimeZone(mZone)));
    }

    private List<String> labels(String start, String end) {
        // Tomorrow, so the current time cannot cut off early labels; advance and order type are
        // null.
        Date tomorrow = startOfDay(1);
        SlotDTO slot = slot("s", Collections.singletonList(dayName(tomorrow)), range(start, end));
        return times(SlotsUtils.getValidSlotTimes(Collections.singletonList(slot), tomorrow, null, mZone, null));
    }

    private int minuteOfDayInZone() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(mZone));
        // Minutes since midnight in the commerce zone; 12:10 gives 730.
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    private static List<String> halfHoursFrom(int minuteOfDay, int lastMinuteOfDay) {
        List<String> times = new ArrayList<>();
        // (m + 29) / 30 * 30 rounds up to a multiple of 30: 850 gives 870, and 870 stays 870.
        // Labels are formatted as H:00 or H:30, up to and including the last minute.
        for (int minute = (minuteOfDay + 29) / 30 * 30; minute <= lastMinuteOfDay; minute += 30) {
            times.add(minute / 60 + ":" + (minute % 60 == 0 ? "00" : "30"));
        }
        return times;
    }

    private static Date startOfDay(int daysFromToday) {
        // Midnight in the device default zone set by chooseZones.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysFromToday);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static String dayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes DAYS.
        return DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static List<String> otherDays(String day) {
        // Copied into an ArrayList because a list from Arrays.asList cannot shrink.
        List<String> days = new ArrayList<>(Arrays.asList(DAYS));
        days.remove(day);
        return days;
    }

    private static List<String> times(List<SlotTimeValueDTO> values) {
        List<String> times = new ArrayList<>();
        for (SlotTimeValueDTO value : values) {
            times.add(value.getTime());
        }
        return times;
    }

    private static TimeRangeDTO range(String start, String end) {
        TimeRangeDTO range = new TimeRangeDTO();
        range.setStart(start);
        range.setEnd(end);
        return range;
    }

    private static SlotDTO slot(String name, List<String> days, TimeRangeDTO... ranges) {
        SlotDTO slot = new SlotDTO();
        slot.setName(name);
        slot.setDaysOfWeek(days);
        slot.setTimeRanges(Arrays.asList(ranges));
        return slot;
    }
}
