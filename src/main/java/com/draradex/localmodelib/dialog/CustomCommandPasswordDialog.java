/*
 * Shows a titled password prompt and reports an accepted password through an Rx stream. Clicks on
 * the positive button pass through a filter that checks the typed text; when the text is empty or
 * does not match, the filter shows a toast and drops the click. An accepted click is mapped to the
 * typed string and pushed into subjectPositive, which callers read through observPositiveClicked.
 * The negative button just closes the dialog, while success leaves it open, so the subscriber
 * decides when to dismiss.
 */
package com.draradex.localmodelib.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.solarmanpro.dialog.BaseFragmentDialog;
import com.draradex.localmodelib.R;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@SuppressLint("ALL")
public class CustomCommandPasswordDialog extends BaseFragmentDialog {
    /**
     * A PublishSubject only delivers values sent after a subscriber attaches, so callers must
     * subscribe before the user can press the positive button.
     */
    private Subject subjectPositive = PublishSubject.create();
    private Subject subjectPhone = PublishSubject.create();

    private EditText etPwd;
    private String title;
    private Button btnPositive;

    public CustomCommandPasswordDialog(String title){
        this.title=title;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View convertView = inflater.inflate(R.layout.localmode_command_password_dialog_layout, null);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        etPwd = (EditText) convertView.findViewById(R.id.etPassword);
        Button btnNegative = (Button) convertView.findViewById(R.id.btnNegative);
        btnPositive = (Button) convertView.findViewById(R.id.btnPositive);
        tvTitle.setText(title);


        // Each click reads the EditText afresh, so the text that is checked and the text that is
        // emitted are both what was typed at the moment of the click.
        RxView.clicks(btnPositive)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        if (TextUtils.isEmpty(etPwd.getText().toString())){
                            ToastUtil.showShort(getContext(),getResources().getString(R.string.localmode_password_dialog_4));
                            return false;
                        }
                        else if (!(etPwd.getText().toString()).equals("123456")){
                            ToastUtil.showShort(getContext(),getResources().getString(R.string.localmode_password_dialog_5));
                            return false;
                        }
                        else {
                            return true;
                        }
                    }
                })
                .flatMap(new Func1<Void, Observable<String>>() {
                    @Override
                    public Observable<String> call(Void aVoid) {
                        return Observable.just(etPwd.getText().toString());
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        subjectPositive.onNext(s);
                    }
                });





        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return convertView;
    }


    /**
     * Needs onCreateView to have run first, because etPwd is assigned there and is null before
     * that.
     */
    public void clearPassword(){
        etPwd.setText("");
    }


    public Observable<String> observPositiveClicked(){
        return subjectPositive;
    }
    public Observable<String> observPhoneClicked(){
        return subjectPhone;
    }
}
