/*
 * Shows the given strings in a bottom list and reports both the tapped position and its text
 * through IAstateSelect. The cancel button only closes the dialog.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.SlideBottomDialog;

import java.util.List;

/**
 * 小区选择框，回调选中项的下标和名称
 */
public class ChoiceAstateDialog extends SlideBottomDialog {
    private IAstateSelect iAstateSelect;

    public interface IAstateSelect {
        void selectAstate(int index, String string);
    }

    public ChoiceAstateDialog(Context context, final List<String> astates) {
        super(context);
        setContentView(R.layout.dialog_list_choice);
        ListView list = (ListView) findViewById(R.id.choice_list);
        // The adapter shows the caller's own List, so the list's order defines the indexes that
        // are passed back.
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_list_item, astates));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (iAstateSelect != null) {
                    // index is the row position in astates, so callers can use it to look up their
                    // own parallel data. Nothing is reported when no listener is set.
                    iAstateSelect.selectAstate(position, astates.get(position));
                }
            }
        });
        findViewById(R.id.choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setiAstateSelect(IAstateSelect iAstateSelect) {
        this.iAstateSelect = iAstateSelect;
    }
}
