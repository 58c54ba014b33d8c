/*
 * Shows the blood pressure readings between start and end as a table of rows, one row per reading.
 * reloadData asks the remote repository for that range, and its callback turns each response entry
 * into a BloodPressure and posts the list to the handler. If the request fails, the handler loads
 * the same range from the local repository instead. Either way the handler replaces the adapter's
 * list and redraws it. Tapping a row opens BloodPressureResultActivity for that reading, with the
 * FROM_HISTORY flag set.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.BloodPressureRemoteRepository;
import cn.taltelor.haoyi.activity.data.BloodPressureRepository;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.data.model.BloodPressureResponse;
import cn.taltelor.haoyi.activity.data.model.BloodPressureStatisticsResponse;
import cn.taltelor.haoyi.activity.ui.health.monitor.BloodPressureResultActivity;
import cn.taltelor.haoyi.commons.DateUtils;
import cn.taltelor.haoyi.commons.StringUtils;
import cn.taltelor.haoyi.utils.HttpRequestUtils;
import cn.taltelor.haoyi.views.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class BloodPressureTableHistoryFragment extends BaseFragment implements BloodPressureHistory {

    /**
     * Message codes the HTTP callback sends to the handler. FAILED carries nothing and makes the
     * handler query the local store. SUCCEED carries the converted list in msg.obj.
     */
    private final static int FAILED = 1;
    private final static int SUCCEED = 2;

    /**
     * Range to load; reloadData does nothing until both are non-null. They are plain fields set by
     * newInstance or reload and are not written into the arguments Bundle.
     */
    protected Date start;
    protected Date end;
    /**
     * Root view kept from onCreateView; the handler finds the table through it, so messages must
     * be handled after onCreateView has run.
     */
    private View view;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; the HTTP callbacks
     * hand their results over as messages so the adapter is only touched there. Returning false
     * lets the Handler go on to its own handleMessage.
     */
    private final Handler handler = new Handler(msg -> {
        TableAdapter adapter = (TableAdapter) ((RecyclerView) view.findViewById(R.id.tableView)).getAdapter();
        List<BloodPressure> data = null;
        switch (msg.what) {
            case FAILED:
                Log.d("血压", "使用本地数据");
                // start and end are read when the message is handled, so a reload between the
                // request and its failure queries the newer range.
                data = BloodPressureRepository.getInstance().findByTime(start, end);
                break;
            case SUCCEED:
                Log.d("血压", "使用远程数据");
                data = (List<BloodPressure>) msg.obj;
                break;
        }
        // An unknown code or a null list leaves the table showing its previous rows.
        if (null != data) {
            assert adapter != null;
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
        return false;
    });

    public BloodPressureTableHistoryFragment() {
        super(R.layout.fragment_blood_pressure_table_history);
    }

    /**
     * Shows the progress bar, then returns early if showLoginIfNeeded reports true, before any
     * request is sent. Otherwise it starts an asynchronous remote query whose callbacks reach the
     * table only through the handler.
     */
    protected void reloadData() {
        if (null == getActivity()) {
            return;
        }
        if (start != null && end != null) {
            ProgressBar progressBar = requireActivity().findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            if (CachedUserRepository.getInstance().showLoginIfNeeded(requireActivity())) {
                return;
            }
            BloodPressureRemoteRepository.getInstance().findByTime(start, end,
                    new HttpRequestUtils.HttpCallback<BloodPressureStatisticsResponse>() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            handler.sendEmptyMessage(BloodPressureTableHistoryFragment.FAILED);
                        }

                        @Override
                        public void onResponse(Call call, BloodPressureStatisticsResponse response) {
                            // Each entry becomes one BloodPressure; the list keeps the response
                            // order.
                            List<BloodPressureResponse.Data> dataList = response.getData();
                            List<BloodPressure> bloodPressureList = new ArrayList<>();
                            for (BloodPressureResponse.Data data : dataList) {
                                BloodPressure bloodPressure = new BloodPressure();
                                // An entry with a blank deviceId counts as typed in by the user,
                                // and any other counts as measured by a device.
                                if (StringUtils.isBlank(data.getDeviceId())) {
                                    bloodPressure.setType(BloodPressure.Type.BY_USER_INPUT);
                                } else {
                                    bloodPressure.setType(BloodPressure.Type.BY_DEVICE);
                                }
                                // Pulse is optional, but high and low are read unconditionally.
                                // Each indexValue goes through Integer.parseInt, so "120" becomes
                                // 120 and a non-numeric value throws NumberFormatException inside
                                // the callback.
                                if (null != data.getPulse()) {
                                    bloodPressure.setPulse(Integer.parseInt(data.getPulse().getIndexValue()));
                                }
                                // Only the high (systolic) index's referenceResult is kept, and it
                                // alone decides the row's arrow and color.
                                bloodPressure.setReferenceResult(data.getHigh().getReferenceResult());
                                bloodPressure.setDeviceId(data.getDeviceId());
                                bloodPressure.setTime(data.getMonitorTime());
                                bloodPressure.setHigh(Integer.parseInt(data.getHigh().getIndexValue()));
                                bloodPressure.setLow(Integer.parseInt(data.getLow().getIndexValue()));
                                bloodPressureList.add(bloodPressure);
                            }
                            handler.sendMessage(handler.obtainMessage(BloodPressureTableHistoryFragment.SUCCEED, bloodPressureList));
                        }
                    });
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * First load, once the activity exists, using the range given to newInstance.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        assert view != null;
        RecyclerView tableView = view.findViewById(R.id.tableView);
        tableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list and is set here, so the handler's cast and setData
        // find a TableAdapter later.
        TableAdapter adapter = new TableAdapter();
        adapter.setOnItemClickLitener((view, bloodPressure) -> {
            Intent intent = new Intent(getContext(), BloodPressureResultActivity.class);
            intent.putExtra(BloodPressure.INTENT_KEY, bloodPressure);
            intent.putExtra(BloodPressureResultActivity.FROM_HISTORY, true);
            getActivity().startActivity(intent);
        });
        tableView.setAdapter(adapter);
        return view;
    }

    /**
     * Factory that stores the range directly on the new instance and attaches an empty arguments
     * Bundle.
     */
    public static BloodPressureTableHistoryFragment newInstance(Date start, Date end) {
        BloodPressureTableHistoryFragment instance = new BloodPressureTableHistoryFragment();
        instance.start = start;
        instance.end = end;
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public void reload(Date start, Date end) {
        this.start = start;
        this.end = end;
        reloadData();
    }


    private static class TableAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<BloodPressure> data = new ArrayList<>();

        /**
         * Keeps the given list reference without copying; the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void setData(List<BloodPressure> data) {
            this.data = data;
        }

        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.health_monitor_blood_pressure_table_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BloodPressure bloodPressure = data.get(position);
            holder.titleView.setText("血压");
            // Shows diastolic before systolic, so low 80 and high 120 give "80/120".
            holder.valueView.setText(bloodPressure.getLow() + "/" + bloodPressure.getHigh());
            holder.unitView.setText("mmHg");
            holder.timeView.setText(DateUtils.dateToString(bloodPressure.getTime()));
            // A referenceResult of "low" gets a down arrow and the color -14767014, and "high"
            // gets an up arrow and red. Any other value, including
            // a normal reading or a row of the local store, which has none, gets no arrow and
            // the layout's own color.
            if ("low".equals(bloodPressure.getReferenceResult())) {
                holder.referenceResultView.setText("↓");
                holder.valueView.setTextColor(-14767014);
            } else if ("high".equals(bloodPressure.getReferenceResult())) {
                holder.referenceResultView.setText("↑");
                holder.valueView.setTextColor(Color.RED);
            } else {
                holder.referenceResultView.setText("");
                // Holders are recycled, so the color is reset explicitly; otherwise a holder that
                // last showed a red high reading would stay red.
                holder.valueView.setTextColor(holder.valueDefaultColor);
            }
            //如果要绑定点击
            if (mOnItemClickLitener != null)
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(v, bloodPressure);
                    }
                });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return data == null ? 0 : data.size();
        }

        public interface OnItemClickLitener
        {
            void onItemClick(View view, BloodPressure bloodPressure);
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView valueView;
        private final TextView unitView;
        private final TextView timeView;
        private final TextView referenceResultView;
        /**
         * Captured at construction, before any bind recolors the text, so it holds the layout's
         * own color.
         */
        private final int valueDefaultColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            valueView = itemView.findViewById(R.id.valueView);
            unitView =itemView.findViewById(R.id.unitView);
            timeView = itemView.findViewById(R.id.timeView);
            referenceResultView = itemView.findViewById(R.id.referenceResultView);
            valueDefaultColor = valueView.getCurrentTextColor();
        }
    }
}
