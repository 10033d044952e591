package com.norsaza.mydays.ui.page.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.LockViewModel;
import com.norsaza.mydays.databinding.FragmentLockBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.view.patternlock.PatternLockView;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;
import app.patternlock.listener.PatternListener;
import app.patternlock.util.PatternEncoder;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Draws a pattern lock in one of three modes taken from the "LOCK_MODE" argument: set a new
 * pattern, remove the stored one, or check an entry against it.
 */
public class LockFragment extends TheDayBaseFragment {

    private LockViewModel lockViewModel;
    private FragmentLockBinding binding;
    private LockMode lockMode;
    private PatternListener patternListener = new PatternListener() {
        @Override
        public void onPatternStarted() {

        }

        // The pattern is checked when it is finished (finger up), not at each dot added.
        @Override
        public void onPatternDetected(List<PatternLockView.Dot> pattern) {
            String inputKey = PatternEncoder.encodePattern(binding.patternLockView, pattern);
            // Encoded patterns shorter than 4 characters are rejected before any mode logic runs,
            // so such an entry is never stored or compared.
            if (inputKey.length() < 4) {
                // view mode 2 shows the pattern as invalid
                binding.patternLockView.setViewMode(PatternLockView.WRONG);
                lockViewModel.hint.set(getString(R.string.shoushimima_tip));
                return;
            }
            if (lockMode == LockMode.SET_LOCK) {
                // entryStep 0 marks the first entry. The pattern is kept in the ViewModel, and
                // entryStep moves to 1 for the confirming entry.
                if (lockViewModel.entryStep.get() == 0) {//第一次输入
                    lockViewModel.pattern.clear();
                    lockViewModel.pattern.addAll(pattern);
                    binding.patternLockView.clearPattern();
                    lockViewModel.entryStep.set(1);
                    lockViewModel.hint.set(getString(R.string.zaicishurumima));
                } else {//第二次输入
                    String inputKey2 = PatternEncoder.encodePattern(binding.patternLockView, lockViewModel.pattern);
                    // On a mismatch entryStep stays 1, so the next entry is again compared with
                    // the first one.
                    if (!inputKey.equals(inputKey2)) {
                        lockViewModel.hint.set(getString(R.string.liangcimimabuyizhi));
                        binding.patternLockView.setViewMode(PatternLockView.WRONG);
                        binding.patternLockView.clearPattern();
                    } else {//两次输入的密码相同
                        binding.patternLockView.setViewMode(PatternLockView.CORRECT);
                        // Both entries matched. The encoded key is stored under "PASSWORD", and
                        // lockEnabled tells observers that a lock now exists.
                        AppConfig.putString("PASSWORD", inputKey);
                        sharedViewModel.lockEnabled.setValue(true);
                        showToast(getString(R.string.shezhimimachenggong));
                        FragmentNavigator.getInstance().goBack(LockFragment.this);
                    }
                }
            } else if (lockMode == LockMode.REMOVE_LOCK) {
                lockViewModel.hint.set(getString(R.string.qingquxiaomima));
                if (!AppConfig.getString("PASSWORD").equals(inputKey)) {
                    // The hint shows the count before it is decremented. Attempts continue while
                    // remainingTries is above 1, and a wrong entry at 1 leaves the page.
                    lockViewModel.hint.set(String.format(getString(R.string.mimacuowu_zaicishuru), lockViewModel.remainingTries.get()));
                    if (lockViewModel.remainingTries.get() > 1) {
                        lockViewModel.remainingTries.set(lockViewModel.remainingTries.get() - 1);
                    } else {
                        showToast(getString(R.string.mimacuowu_tuichu));
                        FragmentNavigator.getInstance().goBack(LockFragment.this);
                    }
                } else {
                    // Removing the key also sets "LOCK_WHEN_LOAD" to false, and lockEnabled
                    // reports that no lock exists.
                    AppConfig.putString("PASSWORD", "");
                    AppConfig.putBoolean("LOCK_WHEN_LOAD", false);
                    sharedViewModel.lockEnabled.setValue(false);
                    showToast(getString(R.string.quxiaomimachenggong));
                    FragmentNavigator.getInstance().goBack(LockFragment.this);
                }
            } else if (lockMode == LockMode.CHECK_LOCK) {
                if (!AppConfig.getString("PASSWORD").equals(inputKey)) {
                    lockViewModel.hint.set(String.format(getString(R.string.mimacuowu_zaicishuru), lockViewModel.remainingTries.get()));
                    // Here a wrong entry at remainingTries 1 still decrements it to 0 and clears the
                    // view. The page is left only on a wrong entry at 0 or below.
                    if (lockViewModel.remainingTries.get() >= 1) {
                        lockViewModel.remainingTries.set(lockViewModel.remainingTries.get() - 1);
                        binding.patternLockView.clearPattern();
                    } else {
                        // the start gate is told the check failed (it waits on this), then the page closes
                        sharedViewModel.lockCheckPassed.setValue(false);
                        FragmentNavigator.getInstance().goBack(LockFragment.this);
                    }
                } else {
                    // lockCheckPassed true reports a passed check. The back button and backPressed
                    // both report false.
                    sharedViewModel.lockCheckPassed.setValue(true);
                    FragmentNavigator.getInstance().goBack(LockFragment.this);
                }
            }

        }

        @Override
        public void onPatternCleared() {

        }

        @Override
        public void onPatternCellAdded(List<PatternLockView.Dot> pattern) {

        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments carrying a LockMode under "LOCK_MODE" are required. Missing arguments throw
        // NullPointerException on attach.
        lockMode = (LockMode) Objects.requireNonNull(getArguments()).getSerializable("LOCK_MODE");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockViewModel = ViewModelProviders.of(this).get(LockViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        binding = FragmentLockBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(lockViewModel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.moment_detail_close));
        binding.titleBar.ivBack.setOnClickListener(view1 -> {
            sharedViewModel.lockCheckPassed.setValue(false);
            FragmentNavigator.getInstance().goBack(LockFragment.this);
        });
        binding.patternLockView.addPatternLockListener(patternListener);
        binding.patternLockView.setTactileFeedbackEnabled(false);
        binding.patternLockView.clearPattern();

        sharedViewModel.backPressed.observe(this, backPressed -> {
            sharedViewModel.lockCheckPassed.setValue(false);
        });
    }

    /**
     * Serializable so a mode can be put in the arguments Bundle.
     */
    public enum LockMode implements Serializable {
        SET_LOCK, REMOVE_LOCK, CHECK_LOCK
    }
}
