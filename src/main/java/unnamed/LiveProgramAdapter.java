/*
 * Binds a list of scheduled programme entries to a RecyclerView card list, showing title and
 * channel, description, logo, start–end range and a live status line. Each row is built in
 * onBindViewHolder, which reads one list entry, fills the views cached by ProgramViewHolder, and
 * compares the entry's start and end epoch milliseconds with the current clock to pick a status.
 * The status text uses getTimeDifference for a remaining-time phrase. Taps and long presses are
 * forwarded to the ItemClickListener supplied at construction. The list is held by reference, so
 * its size and order at bind time decide what each position shows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LiveProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "RemainderAdapter";
    public final static int VIEW_TYPE_ITEM = 210211;
    public final static int VIEW_TYPE_SECONDARY = 210212;

    /**
     * Receives row clicks and long clicks; may be null, in which case clicks are ignored and long
     * clicks go unconsumed.
     */
    public LiveProgramAdapter.ItemClickListener listener;


    public List<LiveChannelModelforsc> programs;


    public LayoutInflater inflater;
    public Context context;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;


    /**
     * The list must be non-null here, since its size is logged immediately.
     */
    public LiveProgramAdapter(Context context, List<LiveChannelModelforsc> liveChannelModelforsc, LiveProgramAdapter.ItemClickListener itemClickListener) {
        this.context = context;
        this.programs = liveChannelModelforsc;
        Log.d(TAG, "RemainderAdapter: list:" + liveChannelModelforsc.size());
        this.listener = itemClickListener;
        this.inflater = LayoutInflater.from(context);
        this.timeFormat = CommonMethods.getTimeFormat(context);
        this.dateFormat = CommonMethods.getDateFormat(context);
    }


    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type is ever reported, so onCreateViewHolder always inflates the same card
        // and the cast in onBindViewHolder holds.
        return VIEW_TYPE_ITEM;
           }

    /**
     * Turns an epoch-millisecond value given as decimal text into day-month abbreviation-year and
     * 24-hour time in the device's default time zone; non-numeric text throws
     * NumberFormatException.
     */
    public static String formatDate(String mils) {


        SimpleDateFormat simple = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);
        simple.setTimeZone(TimeZone.getDefault());

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(mils));
        Date resultdate = new Date(Long.parseLong(mils));


        return simple.format(resultdate);
    }

    @Override
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        UtilMethods.log("recy1212_", "onBindViewHolder");

        LiveChannelModelforsc liveChannelModelforsc = programs.get(position);
        Log.d(TAG, "onBindViewHolder: liveChannelModelforsc:" + liveChannelModelforsc);


            ProgramViewHolder channelViewHolder = (ProgramViewHolder) holder;

            // The programme title is drawn in opaque white and the " / channel" suffix in white at
            // 0x80 alpha, about half opacity; setText followed by append keeps both spans in one
            // TextView.
            SpannableString ss1 = new SpannableString(liveChannelModelforsc.getProgramme_title());
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString ss2 = new SpannableString(" / "+liveChannelModelforsc.getName());
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            ProgramViewHolder.getChannelName(channelViewHolder).setText(ss1);
            ProgramViewHolder.getChannelName(channelViewHolder).append(ss2);

            // A null description falls back to a fixed placeholder instead of the text "null".
            if (liveChannelModelforsc.getProgramme_desc()!=null){

                ProgramViewHolder.getDescription(channelViewHolder).setText(""+liveChannelModelforsc.getProgramme_desc());
            }
            else {
                ProgramViewHolder.getDescription(channelViewHolder).setText("No Description Provided");
            }

            // Marking the text views selected is what lets TextViews set up for marquee
            // ellipsizing scroll long content.
            ProgramViewHolder.getDescription(channelViewHolder).setSelected(true);
            ProgramViewHolder.getChannelName(channelViewHolder).setSelected(true);

            Glide.with(context)
                    .load(liveChannelModelforsc.getStream_icon())
                    .into(ProgramViewHolder.getChannelLogo(channelViewHolder));



            long dateTime = liveChannelModelforsc.getStart_time();
            long endTime = liveChannelModelforsc.getEnd_time();


            long mtime = System.currentTimeMillis();

            String show_time_Start = formatDate(String.valueOf(dateTime));
            String show_time_end = formatDate(String.valueOf(endTime));

            // Both ends of the time range go into the start-time view, so the end-time view is
            // blanked.
            ProgramViewHolder.getStartTime(channelViewHolder).setText(show_time_Start+" - "+show_time_end);
            ProgramViewHolder.getStartTime(channelViewHolder).setSelected(true);

           ProgramViewHolder.getEndTime(channelViewHolder).setText(" ");

           // Status order matters: a running programme counts down to its end, and a future one
           // counts down to its start. The last branch is reached only when endTime equals mtime
           // and isBetween rejected that instant. Removing every "-" turns the negative parts from
           // getTimeDifference into plain numbers, e.g. 90 minutes left gives " till -1 Hour -30
           // Min " and then "Running till 1 Hour 30 Min ".
           if(UtilMethods.isBetween(mtime,dateTime,endTime)){

                ProgramViewHolder.getProgramStatus(channelViewHolder).setText("Running"+getTimeDifference(mtime,endTime," till ").replace("-",""));

            }
            else if(endTime > mtime){
                    ProgramViewHolder.getProgramStatus(channelViewHolder).setText("Coming Up"+getTimeDifference(mtime,dateTime," in ").replace("-",""));

            }
           else if(endTime < mtime ){
               ProgramViewHolder.getProgramStatus(channelViewHolder).setText("Program Ended");
           }
           else {
               ProgramViewHolder.getProgramStatus(channelViewHolder).setText("Missed");
           }

            ProgramViewHolder.getProgramStatus(channelViewHolder).setSelected(true);

            ProgramViewHolder.getCloudFun(channelViewHolder).setText(liveChannelModelforsc.getChannelstatus());
            ProgramViewHolder.getCloudFun(channelViewHolder).setSelected(true);

            // The listeners capture the position at bind time, so they report that value even if
            // the list changes before a rebind.
            channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(holder, position);
                    }

                }
            });

            channelViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (listener != null) {
                        listener.onItemLongClick(holder, position);

                        // Returning true consumes the long press only when a listener exists;
                        // otherwise the event continues to normal click handling.
                        return true;
                    }


                    return false;
                }
            });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.cardview_remainder, parent, false);
        return new ProgramViewHolder(view);


    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
        void onItemLongClick(RecyclerView.ViewHolder holder, int position);

    }


    /**
     * Looks up each card's child views once when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    public class ProgramViewHolder extends RecyclerView.ViewHolder {

        public TextView channelName;
        public TextView description;
        public ImageView channelLogo;
        public TextView programStatus,startTime,endTime,cloudFun;
        public ProgramViewHolder(View itemView) {
            super(itemView);

            channelName = itemView.findViewById(R.id.txt_channelname);
            startTime = itemView.findViewById(R.id.txt_starttime);
            endTime = itemView.findViewById(R.id.text_endtime);
            description = itemView.findViewById(R.id.txt_des);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            programStatus = itemView.findViewById(R.id.txt_proramstatus);
            cloudFun = itemView.findViewById(R.id.txt_cloudfun);
        }

        public static TextView getProgramStatus(ProgramViewHolder programViewHolder) {

            return programViewHolder.programStatus;
        }

        public static ImageView getChannelLogo(ProgramViewHolder programViewHolder) {
            return programViewHolder.channelLogo;
        }

        public static TextView getChannelName(ProgramViewHolder programViewHolder) {
            return programViewHolder.channelName;
        }

        public static TextView getDescription(ProgramViewHolder programViewHolder) {
            return programViewHolder.description;
        }

        public static TextView getEndTime(ProgramViewHolder programViewHolder) {
            return programViewHolder.endTime;
        }

        public static TextView getCloudFun(ProgramViewHolder programViewHolder) {
            return programViewHolder.cloudFun;
        }


        public static TextView getStartTime(ProgramViewHolder programViewHolder) {
            return programViewHolder.startTime;
        }
    }

    /**
     * Splits startDate minus endDate into whole days, hours and minutes, and returns symbol
     * followed by the non-zero parts in that order. Seconds are computed but left out of the text.
     * When every part is zero the result is just symbol, and any exception yields "". Example:
     * start 2 days 3 hours before end gives diff −183,600,000 ms, so days −2, hours −3, minutes 0,
     * and the result is " in -2 Days -3 Hour ".
     */
    public String getTimeDifference(long startDate, long endDate, String symbol){

        String differenceText="";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.US);

            Date startDateValue = new Date(startDate);
            String formattedStart = dateFormat.format(startDateValue);

            Date endDateValue = new Date(endDate);

            String formattedEnd = dateFormat.format(endDateValue);


            //in milliseconds
            long diff = startDateValue.getTime() - endDateValue.getTime();

            System.out.println("startDate : " + startDate);
            System.out.println("endDate : "+ endDate);
            System.out.println("different : " + diff);

            //getting the difference in days
            long elapsedDays = diff/(24 * 60 * 60 * 1000);
            // Java's % keeps the sign of the dividend, so a negative difference leaves negative
            // remainders and every unit comes out negative.
            diff = diff % (24 * 60 * 60 * 1000);

            //getting the different in hours
            long elapsedHours = diff/(60 * 60 * 1000);
            diff = diff % (60 * 60 * 1000);

            //getting the different in minutes
            long elapsedMinutes = diff/(60 * 1000);
            diff = diff % (60 * 1000);

            //getting the different in seconds
            long elapsedSeconds = diff/1000;

            Log.d(TAG, "printDifference: elapsedDays:"+elapsedDays);
            Log.d(TAG, "printDifference: elapsedHours:"+elapsedHours);
            Log.d(TAG, "printDifference: elapsedMinutes:"+elapsedMinutes);
            Log.d(TAG, "printDifference: elapsedSeconds:"+elapsedSeconds);



            String dy = "";

            // the difference is usually negative, so the plural check uses its magnitude
            if(elapsedDays==0)
                dy =  "";
            else if(Math.abs(elapsedDays)>1)
                dy = elapsedDays+" Days ";
            else
                dy = elapsedDays+" Day ";


            String mn = "";

            // Only days take a plural form; hours and minutes always use the singular label.
            if(elapsedMinutes==0)
                mn =  "";
            else mn = elapsedMinutes+" Min ";

            String hr = "";
            if(elapsedHours==0)
                hr =  "";
            else hr = elapsedHours+" Hour ";

            Log.d(TAG, "printDifference: is:"+dy+hr+mn);

            differenceText = symbol+dy+hr+mn;



        }
        catch (Exception e){
            Log.d(TAG, "printDifference: catch:"+e.getMessage());
        }
        return differenceText;
    }

    /**
     * Reports whether curtime falls strictly between startime and endtime, with both endpoints
     * excluded. Each value is turned into text and parsed against an HH:mm:ss pattern, and a
     * ParseException returns false.
     */
    @SuppressLint("SimpleDateFormat")
    public final boolean isTimeBetween(long startime, long endtime, long curtime) {
        try {

            String stringTime = String.valueOf(startime);
            Date startTime = new SimpleDateFormat("HH:mm:ss").parse(stringTime);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startTime);
            // The same one-day shift is added to all three calendars, so their relative order is
            // unchanged.
            startCalendar.add(Calendar.DATE, 1);

            String stringEndTime = String.valueOf(endtime);
            Date endTime = new SimpleDateFormat("HH:mm:ss").parse(stringEndTime);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endTime);
            endCalendar.add(Calendar.DATE, 1);

            String stringCurTime = String.valueOf(curtime);
            Date currentTime = new SimpleDateFormat("HH:mm:ss").parse(stringCurTime);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentTime);
            currentCalendar.add(Calendar.DATE, 1);

            Date current = currentCalendar.getTime();
            // Both comparisons are strict, so a time equal to either bound counts as outside.
            if (current.after(startCalendar.getTime()) && current.before(endCalendar.getTime())) {
                System.out.println(true);
                return true;

            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d(TAG, "checkliesbtwnthistime: catch:"+e.getMessage());
            return false;

        }


    }
}
