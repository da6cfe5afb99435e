/*
 * Declares service booking details: name, duration, price, description, professional, chosen day
 * and time, and toolbar. It also has pickers for professional, date and time slot, and a
 * confirmation screen with the booking and its config.
 */
package com.ixberio.klikinapp.mvp.views;

import androidx.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Date;
import java.util.List;

public interface ServiceDetailsView extends View {

    void setName(String name);

    void setDuration(int duration, @StringRes int timeUnit);

    void setPrice(float price, String currency);

    void setDescription(String description);

    void setProfessional(String professionalName);

    void setDay(String dateString);

    void setTime(String timeString);

    void showProfessionalPickerDialog(List<ResourceDTO> resources);

    /**
     * This takes a list of inclusive dates plus separate display, selected and calendar dates.
     */
    void showCalendar(List<Date> inclusiveDates, Date displayDate, Date selectedDate, Date calendarDate);

    void showTimePickerDialog(List<SlotTimeValueDTO> slots, String dateFormatted);

    void setToolbar(String title, String subtitle);

    void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config);
}
