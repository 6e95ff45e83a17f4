/*
 * Deferred task that restarts video playback at the first entry of the player activity's
 * qualityList, so that list must not be empty. The activity is reached through the dispatcher's
 * target, which must be a TaskRunnable whose owner is a CourseVideoPlayerNewActivity. Every index
 * resets selectedQuality to 0 and calls playVideo with "initial", and the indexes differ only in
 * the third argument.
 */
package app.listeners;

import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;
import com.cydanix.mishrajitechnical.model.QualityModel;

import app.dispatch.CallbackDispatcher;
import app.task.TaskRunnable;

public final class QualityPlaybackRunnable implements Runnable {
    public final void run() {
        // The index picks the third argument: 0 passes "0", 1 passes "2", and any other value
        // passes "1".
        switch (index) {
            case 0:
                CourseVideoPlayerNewActivity activity = (CourseVideoPlayerNewActivity) ((TaskRunnable) holder.target).owner;
                activity.selectedQuality = 0;
                activity.playVideo("initial", ((QualityModel) activity.qualityList.get(0)).getUrl(), "0");
                break;
            case 1:
                CourseVideoPlayerNewActivity owner = (CourseVideoPlayerNewActivity) ((TaskRunnable) holder.target).owner;
                owner.selectedQuality = 0;
                owner.playVideo("initial", ((QualityModel) owner.qualityList.get(0)).getUrl(), "2");
                break;
            default:
                CourseVideoPlayerNewActivity owner1 = (CourseVideoPlayerNewActivity) ((TaskRunnable) holder.target).owner;
                owner1.selectedQuality = 0;
                owner1.playVideo("initial", ((QualityModel) owner1.qualityList.get(0)).getUrl(), "1");
                break;
        }
    }

    public QualityPlaybackRunnable(CallbackDispatcher holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    public final int index;
    public final CallbackDispatcher holder;
}
