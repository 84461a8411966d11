<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Veículos desatualizados</h2>
<jsp:include page="/VeiculoAtualizacaoServletHelper">
	<jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/><jsp:param name="periodo" value="${empty param.periodo ? '0' : param.periodo}"/>
</jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Período (0 atuais, ou dias do histórico) <input type="text" name="periodo"/> <button type="submit">Consultar veículos</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/>
	Consulta (C completa, P parcial) <input type="text" name="tipoConsulta"/> <button type="submit">Período de carência</button>
</form>
<p:tabela titulo="Veículos" valor="${listaVeiculosDesatualizados}"/>
<p:tabela titulo="Motivos" valor="${listaMotivosVeiculosDesatualizados}"/>
<p:tabela titulo="Contratos em carência" valor="${listaPeriodoCarencia}"/>
<form method="post" action="${pageContext.request.contextPath}/VeiculoAtualizacaoServletHelper">
	<input type="hidden" name="acao" value="3"/>
	Veículos (placa;código;contrato;motivo, separados por #) <input type="text" name="listaVeiculos" size="60"/>
	Previsão de saída <input type="text" name="dataInicial"/> <button type="submit">Informar motivos</button>
</form>
