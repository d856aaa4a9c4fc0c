package cn.pelvidor.cashier.launcher.app;

//Dummy Databinding trigger class
public class DataBindingTriggerClass {
}
