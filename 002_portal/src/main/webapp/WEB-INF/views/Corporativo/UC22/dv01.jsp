<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Pendências</h2>
<jsp:include page="/ConsultarPendenciasUsuarioServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<p:tabela titulo="Veículos no período de carência" valor="${listaPeriodoCarenciaQuantidade}"/>
<p:tabela titulo="Pendências" valor="${pendenciasUsuario}"/>
<p:tabela titulo="Histórico" valor="${historicoPendencias}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/> <button type="submit">Atualizar pendências</button>
</form>
<h3>Serviços realizados</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> (dd/mm/aaaa)
	Tipo <input type="text" name="tipoConsulta"/>
	<button type="submit">Consultar</button>
</form>
<p:tabela valor="${detalheHistorico}"/>
<h3>Relatório de direcionamento</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/>
	De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> (dd/mm/aaaa; sem datas, os últimos 90 dias)
	Placa <input type="text" name="numeroPlaca"/> Equipamento <input type="text" name="numeroEquipamento"/> Gerenciadora <input type="text" name="gerenciadoraId"/>
	<button type="submit">Gerar</button>
</form>
<p:tabela valor="${listaDirecionamento}"/>
