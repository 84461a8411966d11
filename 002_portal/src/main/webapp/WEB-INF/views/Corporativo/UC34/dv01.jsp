<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>Atualizar agenda do instalador</h2>
<form method="post" action="${pageContext.request.contextPath}/AtualizarAgendaInstaladorServletHelper">
	<input type="hidden" name="acao" value="1"/>
	<select name="disponibilizaIndisponibiliza"><option value="D">Disponibilizar</option><option value="I">Indisponibilizar</option></select>
	Instalador <input type="text" name="codigoInstalador"/> De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/>
	Das <input type="text" name="horarioInicial"/> às <input type="text" name="horarioFinal"/>
	<select name="horarioContinuo"><option value="C">Horário contínuo</option><option value="D">Só nos horários de cada dia</option></select>
	<button type="submit">Atualizar agenda</button>
</form>
