package app.listeners;

import android.view.KeyEvent;
import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public final KeyEvent.Callback target;


    public ConsumeLongClickListener(KeyEvent.Callback target,int listenerno) {
        this.target=target;
    }

    @Override
    public boolean onLongClick(View view) {

        // Consumes the long click so nothing else handles it
        return true;
    }
}
