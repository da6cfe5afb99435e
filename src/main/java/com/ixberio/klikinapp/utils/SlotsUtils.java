/*
 * Turns a store's weekly slots into pickup or delivery times on a 30-minute grid. Each slot has
 * days of week and start–end ranges as hour:minute strings. getValidSlotTimes keeps slots open on
 * the chosen date using isValidDay and isValidHour. parseSlotToTimeValues then expands each range
 * and, for today, drops times before now plus the minimum advance. convertToTimeLabels and
 * filterTimes do the same expansion as plain strings. The remaining methods check whether now
 * falls inside a slot, list today's hours as text and turn a slot time back into a Date.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.model.constants.Day;
import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TimeRangeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.LocalDateTime;

public class SlotsUtils {

    /**
     * This constant only sets the step count. The labels hard-code :00 and :30, and the end-minute
     * adjustment divides by a literal 30.
     */
    private static final int STEP_MINUTES_SIZE = 30;

    @NonNull
    @Deprecated
    public static List<SlotDTO> getValidSlot(Date date, List<SlotDTO> slots, String codZona) {

        // Keeps, in order, each slot whose days include the date's weekday and which isValidHour
        // accepts, without expanding it into times.
        List<SlotDTO> retorno = new ArrayList<>();

        for (SlotDTO slot : slots) {
            if (isValidDay(date, slot.getDaysOfWeek()) && isValidHour(date, slot.getTimeRanges(), codZona)) {
                retorno.add(slot);
            }
        }

        return retorno;

    }

    @NonNull
    public static List<SlotTimeValueDTO> getValidSlotTimes(List<SlotDTO> slots, Date date, AdvanceDTO advance, String codZona, String deliveryMode) {

        // Applies the same filter as getValidSlot, then expands the kept slots into values tagged
        // with each slot's name, discount, conditions and the given delivery mode.
        List<SlotDTO> validSlots = Stream.of(slots).filter(
                slot -> isValidDay(date, slot.getDaysOfWeek()) && isValidHour(date, slot.getTimeRanges(), codZona)).collect(Collectors.toList());
        return parseSlotToTimeValues(validSlots, date, advance, deliveryMode, codZona);
    }

    @NonNull
    private static List<SlotTimeValueDTO> parseSlotToTimeValues(List<SlotDTO> slots, Date date, AdvanceDTO advance, String deliveryMode, String codZona) {
        List<SlotTimeValueDTO> retorno = new ArrayList<>();
        if (slots == null || slots.size() == 0) {
            return new ArrayList<>();
        }

        for (SlotDTO slot: slots) {
            for (TimeRangeDTO timeRangeDto: slot.getTimeRanges()){
                int initHour = Integer.valueOf(timeRangeDto.getStart().split(":")[0]);
                int initMinute = Integer.valueOf(timeRangeDto.getStart().split(":")[1]);
                int endHour = Integer.valueOf(timeRangeDto.getEnd().split(":")[0]);
                int endMinute = Integer.valueOf(timeRangeDto.getEnd().split(":")[1]);

                // Si el slot se termina el dia siguiente
                if (endHour < initHour || (endHour == initHour && endMinute < initMinute)) {
                    // A range whose end is before its start runs past midnight, so 24 hours are
                    // added to the end; 22:00–01:00 counts as 22 to 25.
                    endHour+= 24;
                }

                // Steps after the first value are whole hours times two, plus floor((endMinute
                // minus 30 if the start has minutes, else minus 0) / 30). For 10:15–12:00 that is
                // 4 + floor(-30/30) = 3.
                int totalMinutes = (endHour - initHour) * 60;
                int steps = totalMinutes / STEP_MINUTES_SIZE;
                float endStep = (endMinute - (initMinute > 0 ? 30 : 0)) / 30f;
                int iendStep = (int) Math.floor(endStep);
                steps += iendStep;
                steps = Math.abs(steps);

                String sminutes = "00";

                // The first value snaps the start up to the grid. Minute 0 keeps :00, and minutes
                // 1–30 become :30. Over 30 moves to the next full hour and drops one step, and
                // from 23:31 on it wraps to 0:00. So 10:15–12:00 starts at 10:30, and 10:45–12:00
                // starts at 11:00 with 2 steps.
                if (initMinute == 0) {
                    sminutes = "00";
                } else if (initMinute > 0 && initMinute <= 30) {
                    sminutes = "30";
                } else if (initMinute > 30 && initHour < 23) {
                    initHour += 1;
                    steps -= 1;
                } else {
                    initHour = 0;
                    steps -= 1;
                }

                retorno.add(new SlotTimeValueDTO(initHour + ":" + sminutes, slot.getName(), slot.getDiscount(), slot.getConditions(), deliveryMode));
                // Each step reads the last value added and moves it on 30 minutes, rolling hour 24
                // to 0. For 22:00–01:00 this gives seven values, 22:00 through 0:30 to 1:00, with
                // no leading zero on hours.
                for (int i = 1; i <= steps; i++) {
                    int hour = Integer.valueOf(retorno.get(retorno.size() - 1).getTime().split(":")[0]);
                    int minute = Integer.valueOf(retorno.get(retorno.size() - 1).getTime().split(":")[1]);

                    if (minute == 0) {
                        retorno.add(new SlotTimeValueDTO(hour + ":30", slot.getName(), slot.getDiscount(), slot.getConditions(), deliveryMode));
                    } else {
                        hour += 1;
                        if (hour == 24) {
                            hour = 0;
                        }
                        retorno.add(new SlotTimeValueDTO(hour + ":00", slot.getName(), slot.getDiscount(), slot.getConditions(), deliveryMode));
                    }
                }
            }
        }

        Date forDate;
        // if date == null, we set valid slots for the current day.
        if (date == null) {
            forDate = new Date();
        } else {
            forDate = date;
        }
        // Both day numbers come from a calendar in the store's zone, so "today" follows the
        // store's clock; only the day of year is compared.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(codZona));

        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(forDate);
        int forDateDay = calendar.get(Calendar.DAY_OF_YEAR);

        if (currentDay == forDateDay) {
            calendar = java.util.Calendar.getInstance(TimeZone.getTimeZone(codZona));
            if (advance != null) {
                try {
                    // Only an hour or minute minimum advance shifts now. Other units are ignored,
                    // and a failure leaves now unshifted.
                    if (advance.getMin().getParsedUnit() == Calendar.HOUR_OF_DAY || advance.getMin().getParsedUnit() == Calendar.MINUTE) {
                        calendar.add(advance.getMin().getParsedUnit(),
                                advance.getMin().getQty());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);

            // Keeps times at or after the shifted now. At 10:40 with a 30-minute advance the
            // cutoff is 11:10, so 11:00 is dropped and 11:30 is kept.
            retorno = Stream.of(retorno).filter(slotTimeValue -> {
                String slotTime = slotTimeValue.getTime();
                int hour = Integer.valueOf(slotTime.split(":")[0]);
                int minute = Integer.valueOf(slotTime.split(":")[1]);

                if (hour > currentHour || (hour == currentHour && minute >= currentMinute)) {
                    return true;
                }
                return false;
            }).collect(Collectors.toList());
        }

        return retorno;
    }

    public static Date correctDate(Date date) {
        java.util.Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.get(Calendar.HOUR_OF_DAY);

        return calendar.getTime();
    }

    /**
     * @Deprecated use getValidSlotTimes instead
     * */
    @Deprecated
    @NonNull
    public static List<String> convertToTimeLabels(List<SlotDTO> slots, Date date, AdvanceDTO advance) {
        // Builds the same expansion as parseSlotToTimeValues but as plain strings. The today check
        // here uses the device's default zone, and the cutoff is left to filterTimes.
        List<String> res = new ArrayList<>();
        if (slots == null) return new ArrayList<>();

        for (SlotDTO slot: slots) {
            for (TimeRangeDTO timeRangeDto: slot.getTimeRanges()){
                int initHour = Integer.valueOf(timeRangeDto.getStart().split(":")[0]);
                int initMinute = Integer.valueOf(timeRangeDto.getStart().split(":")[1]);
                int endHour = Integer.valueOf(timeRangeDto.getEnd().split(":")[0]);
                int endMinute = Integer.valueOf(timeRangeDto.getEnd().split(":")[1]);

                // Si el slot se termina el dia siguiente
                if (endHour < initHour || (endHour == initHour && endMinute < initMinute)) {
                    endHour+= 24;
                }

                int totalMinutes = (endHour - initHour) * 60;
                int steps = totalMinutes / STEP_MINUTES_SIZE;
                float endStep = (endMinute - (initMinute > 0 ? 30 : 0)) / 30f;
                int iendStep = (int) Math.floor(endStep);
                steps += iendStep;
                steps = Math.abs(steps);

                String sminutes = "00";

                if (initMinute == 0) {
                    sminutes = "00";
                } else if (initMinute > 0 && initMinute <= 30) {
                    sminutes = "30";
                } else if (initMinute > 30 && initHour < 23) {
                    initHour += 1;
                    steps -= 1;
                } else {
                    initHour = 0;
                    steps -= 1;
                }

                res.add(initHour + ":" + sminutes);
                for (int i = 1; i <= steps; i++) {
                    int hour = Integer.valueOf(res.get(res.size() - 1).split(":")[0]);
                    int minute = Integer.valueOf(res.get(res.size() - 1).split(":")[1]);

                    if (minute == 0) {
                        res.add(hour + ":30");
                    } else {
                        hour += 1;
                        if (hour == 24) {
                            hour = 0;
                        }
                        res.add(hour + ":00");
                    }
                }
            }
        }

        Date forDate;
        // if date == null, we set valid slots for the current day.
        if (date == null) {
            forDate = new Date();
        } else {
            forDate = date;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int currentDay = calendar.get(java.util.Calendar.DAY_OF_YEAR);

        calendar.setTime(forDate);
        int forDateDay = calendar.get(java.util.Calendar.DAY_OF_YEAR);

        if (currentDay == forDateDay) {
            return filterTimes(res, advance);
        }

        return res;
    }

    @Deprecated
    private static List<String> filterTimes(List<String> res, AdvanceDTO advance) {
        List<String> filtered = new ArrayList<>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        if (advance != null) {
            try {
                if (advance.getMin().getParsedUnit() == Calendar.HOUR_OF_DAY || advance.getMin().getParsedUnit() == Calendar.MINUTE) {
                    calendar.add(advance.getMin().getParsedUnit(), advance.getMin().getQty());
                }
            } catch (Exception e) {

            }
        }
        int currentHour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(java.util.Calendar.MINUTE);

        // Once one time passes the cutoff, isFirst turns false and every later entry is kept
        // without a check. The first match must be strictly after the cutoff minute. With 10:30,
        // 11:00, 0:00 and a cutoff of 10:45, the result is 11:00 and 0:00.
        boolean isFirst = true;
        for (String slotTime : res) {
            int hour = Integer.valueOf(slotTime.split(":")[0]);
            int minute = Integer.valueOf(slotTime.split(":")[1]);

            if (hour > currentHour || (hour == currentHour && minute > currentMinute) || !isFirst) {
                filtered.add(slotTime);
                isFirst = false;
            }
        }

        return filtered;
    }

    private static boolean isValidDay(Date date, List<String> calendarDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The weekday is read in the device's default zone and matched against getDayValue of a
        // Day built from each string. An empty list gives false.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        for (String day : calendarDays) {
            Day dayDto = new Day(day);
            if (dayDto.getDayValue() == dayOfWeek) {
                return true;
            }
        }

        return false;
    }

    private static boolean isValidHour(Date date, List<TimeRangeDTO> timeRangeSlots, String codZona) {

        // Any date later than now passes without a time check.
        if (date.getTime() > new Date().getTime()) {
            return true;
        }

        TimeZone timeZone = TimeZone.getTimeZone(codZona);
        long millis = Calendar.getInstance(timeZone).getTimeInMillis();

        Calendar calendarToday = new GregorianCalendar(timeZone);
        calendarToday.setTimeInMillis(millis);

        try {
            for (TimeRangeDTO timeRangeSlot : timeRangeSlots) {
                int slotHourFinish = Integer.valueOf(timeRangeSlot.getEnd().split(":")[0]);
                int slotMinutesFinish = Integer.valueOf(timeRangeSlot.getEnd().split(":")[1]);
                int slotHourStart = Integer.valueOf(timeRangeSlot.getStart().split(":")[0]);
                int slotMinutesStart = Integer.valueOf(timeRangeSlot.getStart().split(":")[1]);

                // Each end is set on today's date in the store's zone at the end hour and minute.
                // A range past midnight ends tomorrow, so 20:00–02:00 still passes at 23:00.
                Calendar calendarSlotFinish = new GregorianCalendar(timeZone);
                calendarSlotFinish.set(Calendar.HOUR_OF_DAY, slotHourFinish);
                calendarSlotFinish.set(Calendar.MINUTE, slotMinutesFinish);
                calendarSlotFinish.set(Calendar.SECOND, 0);

                if (slotHourFinish < slotHourStart || (slotHourFinish == slotHourStart && slotMinutesFinish < slotMinutesStart)) { // si se pasa de las 12 am debemos agregar un dia
                    calendarSlotFinish.add(Calendar.DAY_OF_YEAR, 1);
                }

                // Returns true once now is at or before the end of any range; the start is not
                // checked.
                if (calendarToday.getTimeInMillis() <= calendarSlotFinish.getTimeInMillis()) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static boolean isInsideSlot(Date date, List<SlotDTO> slots, String codZona) {

        if (date.getTime() > new Date().getTime()) {
            return true;
        }

        long millis = Calendar.getInstance().getTimeInMillis();

        Calendar calendarToday = new GregorianCalendar(TimeZone.getTimeZone(codZona));
        calendarToday.setTimeInMillis(millis);

        try {
            for (SlotDTO slot : slots) {
                // Only slots open on the date's weekday are checked.
                if (isValidDay(date, slot.getDaysOfWeek())) {

                    for (TimeRangeDTO timeRangeSlot : slot.getTimeRanges()) {
                        int slotHourFinish = Integer.valueOf(timeRangeSlot.getEnd().split(":")[0]);
                        int slotMinutesFinish = Integer.valueOf(timeRangeSlot.getEnd().split(":")[1]);
                        int slotHourStart = Integer.valueOf(timeRangeSlot.getStart().split(":")[0]);
                        int slotMinutesStart = Integer.valueOf(timeRangeSlot.getStart().split(":")[1]);

                        Calendar calendarSlotFinish = new GregorianCalendar(TimeZone.getTimeZone(codZona));
                        calendarSlotFinish.set(Calendar.HOUR_OF_DAY, slotHourFinish);
                        calendarSlotFinish.set(Calendar.MINUTE, slotMinutesFinish);
                        calendarSlotFinish.set(Calendar.SECOND, 0);

                        if (slotHourFinish < slotHourStart || (slotHourFinish == slotHourStart && slotMinutesFinish < slotMinutesStart)) { // si se pasa de las 12 am debemos agregar un dia
                            calendarSlotFinish.add(Calendar.DAY_OF_YEAR, 1);
                        }

                        Calendar calendarSlotStart = new GregorianCalendar(TimeZone.getTimeZone(codZona));
                        calendarSlotStart.set(Calendar.HOUR_OF_DAY, slotHourStart);
                        calendarSlotStart.set(Calendar.MINUTE, slotMinutesStart);
                        calendarSlotStart.set(Calendar.SECOND, 0);

                        // Now must lie between start and end. For a range past midnight only the
                        // end moves to tomorrow, and the start stays on today's date.
                        if (calendarToday.getTimeInMillis() <= calendarSlotFinish.getTimeInMillis() &&
                                calendarToday.getTimeInMillis() >= calendarSlotStart.getTimeInMillis()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static String getAvailabeHours(List<SlotDTO> availableSlots, String deliveryMode) {

        // Date.toString begins with the English three-letter weekday, uppercased here to a form
        // like MON. A slot must list it in its days and also list the delivery mode.
        String todayString = new Date().toString().substring(0, 3);
        todayString = todayString.toUpperCase();

        String times = "";

        for (SlotDTO slot: availableSlots) {

            if (!slot.getDaysOfWeek().contains(todayString) || !slot.getDeliveryModes().contains(deliveryMode)) {
                continue;
            }

            for (TimeRangeDTO timeRange: slot.getTimeRanges()) {
                // Each matching range adds "start - end,<br>", so the text ends with a separator
                // and is empty when nothing matches.
                times += timeRange.getStart() + " - " + timeRange.getEnd() + ",<br>";
            }
        }

        return times;
    }

    public static Date getFirstAvailableSlotDate(Context context, OrderSlotsDTO orderSlotsDTO, String codZona) {
        // Uses the first time from getFromOrderSlots and returns null when there is none.
        List<SlotTimeValueDTO> slotTimeValueDTOS = SlotTimeValueDTO.getFromOrderSlots(orderSlotsDTO);

        if (slotTimeValueDTOS != null && slotTimeValueDTOS.size() > 0) {

            return slotTimeToDate(context, slotTimeValueDTOS.get(0), TimeZone.getTimeZone(codZona));
        }


        return null;
    }

    public static Date slotTimeToDate(Context context, SlotTimeValueDTO slotTimeValueDTO, TimeZone zone) {
        Calendar instance = Calendar.getInstance();

        if (slotTimeValueDTO.getTime().contains("T")) { //we recieve something like "yyyy-mm-dd'T'hh:mm:ss'.000Z'"
            // A full timestamp is handed to DateUtils and returned at once, so zone is not used
            // for it.
            return new DateUtils(context).timeSlotToDate(slotTimeValueDTO.getTime());
        } else { //we recieve a string like "hh:mm".

            int hour = Integer.parseInt(slotTimeValueDTO.getTime().split(":")[0]);
            int min = Integer.parseInt(slotTimeValueDTO.getTime().split(":")[1]);

            // An hour:minute time is set on today's date in the device zone, with seconds and
            // milliseconds cleared.
            instance.set(Calendar.HOUR_OF_DAY, hour);
            instance.set(Calendar.MINUTE, min);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
        }

        // LocalDateTime keeps only the wall-clock fields, and toDate reads them in the given zone.
        // So 13:30 means 13:30 in that zone, not on the device.
        LocalDateTime localDateTime = LocalDateTime.fromCalendarFields(instance);
        return localDateTime.toDate(zone);
    }
}
