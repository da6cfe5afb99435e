/*
 * Drives the booking of one service through three choices. The professional comes from the list
 * loaded for the commerce and service, the day from getBookableDays, and the time from the
 * professional's free slots on that day fetched from the backend. The setters must run in the
 * order setCommerce, setConfig, setService, because setService reads the config currency and
 * starts the professional request with the commerce id. Picking a new professional or day drops
 * any chosen time. createBooking only builds a BookingDTO and hands it, with the config, to the
 * confirmation screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.GetResourcesUsecase;
import com.ixberio.klikinapp.model.constants.Day;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.DateUtils;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * One service: the professional, the day (among the days the booking config opens, from today up
 * to its maximum advance, 30 days by default) and a free time of the professional on that day
 * (from the backend).
 */
public class ServiceDetailsPresenter extends BasePresenter {

    /**
     * This is the last day offset from today when the config gives no positive maximum advance.
     * With the inclusive loop in getBookableDays, that means 31 candidate days, from today to
     * today + 30.
     */
    static final int DEFAULT_MAX_DAYS = 30;

    private final GetResourcesUsecase mGetResourcesUsecase;
    private final Context mContext;
    private ServiceDetailsView mView;

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;
    private ServiceDTO mService;
    /**
     * Stays null until the professional request succeeds, and stays null if it fails.
     */
    private List<ResourceDTO> mResources;

    private ResourceDTO mResource;
    private Date mDay;
    private SlotTimeValueDTO mSlot;
    private Date mBookingDate;

    @Inject
    public ServiceDetailsPresenter(GetResourcesUsecase getResourcesUsecase, Context context) {
        mGetResourcesUsecase = getResourcesUsecase;
        mContext = context;
    }

    @Override
    public void attachView(View view) {
        mView = (ServiceDetailsView) view;
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        if (commerce != null) {
            mView.setToolbar(commerce.getName(), commerce.getAddress() != null ? commerce.getAddress().toString() : null);
        }
    }

    public void setConfig(BookingConfigDTO config) {
        mConfig = config;
    }

    public void setService(ServiceDTO service) {
        mService = service;
        if (service == null) {
            return;
        }
        mView.setName(service.getName());
        DurationDTO duration = service.getDuration();
        if (duration != null) {
            mView.setDuration(duration.getQty(), duration.getLocaleUnit());
        }
        mView.setPrice(service.getPrice(), getCurrency());
        mView.setDescription(service.getDescription());
        loadResources();
    }

    private String getCurrency() {
        return mConfig != null ? mConfig.getCurrency() : null;
    }

    private void loadResources() {
        if (mCommerce == null) {
            return;
        }
        mView.showProgress();
        mSubscription = mGetResourcesUsecase.execute(mCommerce.getId(), mService.getId())
                .subscribe(resources -> {
                    mView.hideProgress();
                    mResources = resources;
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }

    public void showProfessionalPicker() {
        // This also happens while the request is still running or after it failed, since
        // mResources is null then.
        if (mResources == null || mResources.isEmpty()) {
            mView.showErrorDialog(R.string.service_details_no_professionals);
            return;
        }
        mView.showProfessionalPickerDialog(mResources);
    }

    public void setResource(ResourceDTO resource) {
        mResource = resource;
        mView.setProfessional(resource != null ? resource.getName() : null);
        // The time was chosen from this professional's free slots, so changing the professional
        // drops it.
        clearTime();
    }

    public void showCalendar() {
        List<Date> dates = getBookableDays(mConfig, new Date());
        if (dates.isEmpty()) {
            mView.showErrorDialog(R.string.service_details_no_days);
            return;
        }
        // The calendar opens at the chosen day, or else at the first bookable day; the last
        // bookable day is passed as the limit.
        Date display = mDay != null ? mDay : dates.get(0);
        mView.showCalendar(dates, display, mDay, dates.get(dates.size() - 1));
    }

    public void setDate(Date date) {
        if (date == null) {
            return;
        }
        // Stored at midnight, so the same day picked at different times of day gives the same
        // value and the same formatted text.
        mDay = startOfDay(date);
        mView.setDay(new SimpleDateFormat(mContext.getString(R.string.service_details_day_format), Locale.getDefault()).format(mDay));
        // Free slots were fetched for the old day, so a time chosen earlier no longer applies.
        clearTime();
    }

    public void showTimePicker() {
        if (mResource == null || mDay == null) {
            mView.showErrorDialog(R.string.service_details_choose_professional_and_day);
            return;
        }
        // The day as the customer picked it; the backend reads it in the booking config's time zone
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mView.showProgress();
        mSubscription = mGetResourcesUsecase.executeFreeSlots(mCommerce.getId(), mResource.getId(), dayFormat.format(mDay))
                .subscribe(slots -> {
                    mView.hideProgress();
                    showSlots(slots);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }

    private void showSlots(List<SlotTimeValueDTO> slots) {
        if (slots == null || slots.isEmpty()) {
            mView.showErrorDialog(R.string.service_details_no_times);
            return;
        }
        // The picker gets the slots and the chosen day, formatted with the dialog's own
        // DATE_FORMAT.
        mView.showTimePickerDialog(slots, new SimpleDateFormat(SlotSelectionDialog.DATE_FORMAT, Locale.getDefault()).format(mDay));
    }

    public void setBookingTime(SlotTimeValueDTO slot, Date date) {
        if (slot == null) {
            return;
        }
        mSlot = slot;
        // A date from the picker takes precedence; otherwise slotDate combines the stored day with
        // the slot's time.
        mBookingDate = date != null ? date : slotDate(mDay, slot);
        mView.setTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mBookingDate));
    }

    public void createBooking() {
        // Every choice must be present. mCommerce and mService are read below without checks, so
        // setCommerce and setService must have been given non-null values earlier.
        if (mResource == null || mDay == null || mSlot == null || mBookingDate == null) {
            mView.showErrorDialog(R.string.service_details_incomplete);
            return;
        }
        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(mCommerce.getId());
        booking.setCommerce(new CommerceRequestDTO(mCommerce));
        booking.setServiceId(mService.getId());
        booking.setServiceName(mService.getName());
        booking.setResourceId(mResource.getId());
        booking.setResourceName(mResource.getName());
        booking.setDate(mBookingDate);
        booking.setPrice(mService.getPrice());
        booking.setCurrency(getCurrency());
        // The session customer's id, full name and phone prefill the booking; the confirmation
        // screen can still change the name and phone.
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        if (customer != null) {
            booking.setCustomerId(customer.getId());
            booking.setName(fullName(customer));
            booking.setPhone(customer.getPhone());
        }
        mView.showConfirmationScreen(booking, mConfig);
    }

    private void clearTime() {
        if (mSlot != null) {
            mSlot = null;
            mBookingDate = null;
            mView.setTime(null);
        }
    }

    /**
     * Joins the trimmed first and last names with one space and leaves out a null or blank last
     * name. For example, " Ann " and "Lee" give "Ann Lee", and a null or blank first name with
     * "Lee" gives "Lee" with no leading space.
     */
    static String fullName(CustomerDTO customer) {
        StringBuilder name = new StringBuilder();
        if (customer.getName() != null) {
            name.append(customer.getName().trim());
        }
        if (customer.getLastName() != null && !customer.getLastName().trim().isEmpty()) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(customer.getLastName().trim());
        }
        return name.toString();
    }

    /**
     * Days from today (plus a minimum advance in days) to the maximum advance (30 days if none)
     * on which one of the config's slots opens.
     */
    public static List<Date> getBookableDays(BookingConfigDTO config, Date now) {
        List<Date> days = new ArrayList<>();
        // No config, or no slots, gives an empty list, which showCalendar reports as having no
        // bookable days.
        if (config == null || config.getSlots() == null) {
            return days;
        }
        int firstDay = 0;
        int lastDay = DEFAULT_MAX_DAYS;
        if (config.getAdvance() != null) {
            DurationDTO min = config.getAdvance().getMin();
            DurationDTO max = config.getAdvance().getMax();
            // A minimum advance counts only when its unit parses to days; in any other unit the
            // range starts today.
            if (min != null && min.getParsedUnit() == Calendar.DAY_OF_YEAR) {
                firstDay = min.getQty();
            }
            if (max != null && max.toMinutes() > 0) {
                // The maximum is turned into whole days by integer division and never falls below
                // firstDay, so at least one day is checked. For example, a minimum of 2 days and a
                // maximum of 10080 minutes check offsets 2 to 7. A maximum of 600 minutes gives 0,
                // so only offset 2 is checked.
                lastDay = Math.max(firstDay, max.toMinutes() / (24 * 60));
            }
        }
        Calendar calendar = Calendar.getInstance();
        // Counting starts at midnight of now's day, so every returned date is a start of day, like
        // the dates stored by setDate.
        calendar.setTime(startOfDay(now));
        calendar.add(Calendar.DAY_OF_YEAR, firstDay);
        // lastDay is included, and each offset is kept only if some slot opens on that weekday.
        for (int day = firstDay; day <= lastDay; day++) {
            if (opens(config.getSlots(), calendar.get(Calendar.DAY_OF_WEEK))) {
                days.add(calendar.getTime());
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }

    private static boolean opens(List<SlotDTO> slots, int dayOfWeek) {
        for (SlotDTO slot : slots) {
            if (slot.getDaysOfWeek() == null) {
                continue;
            }
            for (String day : slot.getDaysOfWeek()) {
                // A slot matches when one of its listed days has a Day value equal to Calendar's
                // DAY_OF_WEEK for the date. Slots with no weekday list are skipped.
                if (new Day(day).getDayValue() == dayOfWeek) {
                    return true;
                }
            }
        }
        return false;
    }

    static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The instant of a slot on a day: an instant slot as it is, an "H:mm" slot on that day. */
    Date slotDate(Date day, SlotTimeValueDTO slot) {
        // A value containing "T" is treated as a full instant and parsed by DateUtils, and the
        // given day is ignored.
        if (slot.getTime().contains("T")) {
            return new DateUtils(mContext).timeSlotToDate(slot.getTime());
        }
        // Otherwise the hours and minutes are set on the given day. "9:30" gives 09:30, and "14"
        // or "14:" give 14:00 because String.split drops a trailing empty part. Seconds stay as
        // they are on day, which is zero when day came from startOfDay.
        String[] parts = slot.getTime().split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : 0);
        return calendar.getTime();
    }
}
