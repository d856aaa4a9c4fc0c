package cn.pelvidor.lib.common
